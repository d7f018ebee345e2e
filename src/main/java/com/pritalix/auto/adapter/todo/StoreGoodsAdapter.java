/*
 * Shows store order records as goods cards with avatar, customer name, goods name, model,
 * quantity, an optional level tag and a status tag. The view holder resolves all its views once in
 * its constructor. onBind then rewrites every field on each bind, including showing or hiding the
 * level view, so a reused row keeps nothing from its previous item. The string status code selects
 * both the status text and the background of the frame around it.
 */
package com.pritalix.auto.adapter.todo;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.StoreOrderInfo;

import java.util.List;
import java.util.Locale;

public class StoreGoodsAdapter extends BaseRecyclerAdapter<StoreOrderInfo> {

    public StoreGoodsAdapter(List<StoreOrderInfo> list) {
        super(list);
    }

    @Override
    public ViewHolder<StoreOrderInfo> createViewHolder(View itemView, int viewType) {
        return new StoreGoodsViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, StoreOrderInfo data) {
        return R.layout.item_store_card_voucher;
    }

    static class StoreGoodsViewHolder extends ViewHolder<StoreOrderInfo> {

        private ImageView iv_avatar;
        private TextView tv_name;
        private TextView tvGoodsName;
        private TextView tv_level;
        private TextView tv_type;
        private TextView tv_count;
        private TextView tv_status;
        private FrameLayout fl_status;

        public StoreGoodsViewHolder(View itemView) {
            super(itemView);
            // All views are resolved here once, so onBind only sets values and does no lookups.
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_multi_select_dialog_sure);
            tv_level = (TextView) itemView.findViewById(R.id.tv_left_title);
            tv_type = (TextView) itemView.findViewById(R.id.tv_totle_price_title);
            tv_count = (TextView) itemView.findViewById(R.id.tv_cost_amount);
            tv_status = (TextView) itemView.findViewById(R.id.tv_shopping_cart_title);
            fl_status = (FrameLayout) itemView.findViewById(R.id.fl_status);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_gift_msg);
        }

        @Override
        public void onBind(StoreOrderInfo data) {
            // Glide loads the avatar asynchronously from the customer image value into the avatar
            // view.
            Glide.with(mContext).load(data.getCustomerImg()).into(iv_avatar);
            tv_name.setText(data.getCustomerName());
            tvGoodsName.setText(data.getGoodsname());
            tv_type.setText(String.format("型号：%s", data.getSaleValue()));
            // With %s the order number is written in its string form; Locale.CHINA fixes the
            // formatting locale.
            tv_count.setText(String.format(Locale.CHINA, "数量：%s", data.getOrdernumber()));
            // Both branches set visibility, so a reused row that showed a level before is hidden
            // when this item's level is null or empty.
            if(!TextUtils.isEmpty(data.getLevelName())){
                tv_level.setVisibility(View.VISIBLE);
                tv_level.setText(data.getLevelName());
            } else {
                tv_level.setVisibility(View.GONE);
            }
            // These defaults stay only when no case overrides them. Codes other than 0, 1 and 2
            // keep the default text but switch to the red background.
            String stats = itemView.getContext().getString(R.string.srl_header_loading);
            int drawableId = R.drawable.status_tag_gold;
            // getStatus() must not be null, because a switch on a null String throws
            // NullPointerException. Codes 0 and 1 keep the gold background, and code 2 turns it
            // red.
            switch (data.getStatus()) {
                case "0":
                    stats = itemView.getContext().getString(R.string.order_wait_delivery);
                    break;
                case "1":
                    stats = itemView.getContext().getString(R.string.srl_header_finish);
                    break;
                case "2":
                    stats = itemView.getContext().getString(R.string.srl_header_failed);
                    drawableId = R.drawable.status_tag_red;
                    break;
                default:
                    drawableId = R.drawable.status_tag_red;
                    break;
            }
            // The background is set on the frame that wraps the status text, not on the text view
            // itself.
            fl_status.setBackgroundResource(drawableId);
            tv_status.setText(stats);
        }
    }
}
