/*
 * Binds store goods orders to RecyclerView rows, each StoreOrderInfo shown with customer avatar,
 * name, goods name, model, quantity, an optional level and a status tag. The holder is static and
 * looks up its views once in the constructor, so onBind only writes into them. The avatar loads
 * through Glide, and the status string code selects both the tag text and its background drawable.
 */
package app.todo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.StoreOrderInfo;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Locale;

/**
 * 门店商品适配器
 */
public class StoreGoodsAdapter extends BaseRecyclerAdapter<StoreOrderInfo> {

    public StoreGoodsAdapter(List<StoreOrderInfo> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int position, StoreOrderInfo obj) {
        return R.layout.item_store_goods;
    }

    @Override
    public ViewHolder<StoreOrderInfo> createViewHolder(View view, int type) {
        return new StoreGoodsHolder(view);
    }

    public static class StoreGoodsHolder extends ViewHolder<StoreOrderInfo> {

        public ImageView image;
        public TextView name;
        public TextView level;
        public TextView saleValue;
        public TextView quantity;
        public TextView status;
        public TextView goodsName;
        public FrameLayout statusLayout;

        public StoreGoodsHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            level = itemView.findViewById(R.id.tv_level);
            saleValue = itemView.findViewById(R.id.tv_type);
            quantity = itemView.findViewById(R.id.tv_count);
            status = itemView.findViewById(R.id.tv_status);
            statusLayout = itemView.findViewById(R.id.fl_status);
            goodsName = itemView.findViewById(R.id.tv_goods_name);
        }

        @Override
        public void onBind(StoreOrderInfo data) {
            Glide.with(context).load(data.getCustomerImg()).into(image);
            name.setText(data.getCustomerName());
            goodsName.setText(data.getGoodsname());
            saleValue.setText(String.format("型号：%s", data.getSaleValue()));
            quantity.setText(String.format(Locale.CHINA, "数量：%s", data.getOrdernumber()));
            // A null or empty level name hides the label with GONE so it takes no space. It is set
            // back to VISIBLE on any later bind that has a level, which matters because holders
            // are reused across rows.
            if (!TextUtils.isEmpty(data.getLevelName())) {
                level.setVisibility(View.VISIBLE);
                level.setText(data.getLevelName());
            } else {
                level.setVisibility(View.GONE);
            }

            // strStatus starts as the unresolved label, while statusColor has no initial value, so
            // every switch path must assign statusColor before it is read below.
            String strStatus = itemView.getContext().getString(R.string.status_un_resolve);
            int statusColor;
            switch (data.getStatus()) {
                // Codes "0" and "1" both use the gold tag and differ only in their text.
                case "0":
                    statusColor = R.drawable.status_tag_gold;
                    strStatus = itemView.getContext().getString(R.string.order_wait_delivery);
                    break;
                case "1":
                    statusColor = R.drawable.status_tag_gold;
                    strStatus = itemView.getContext().getString(R.string.status_serving);
                    break;
                // Case "2" has no break: it sets the resolved label and then runs the default
                // branch, so it takes the red tag. Any other code, e.g. "5", keeps the unresolved
                // label with the same red tag.
                case "2":
                    strStatus = itemView.getContext().getString(R.string.status_resolved);
                default:
                    statusColor = R.drawable.status_tag_red;
                    break;
            }

            statusLayout.setBackgroundResource(statusColor);
            status.setText(strStatus);
        }
    }
}
