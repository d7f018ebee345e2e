/*
 * Shows cards as write-off record rows with an image, name, description and price line for the
 * card's first product or first package. Relevancy type 1 reads the product list, and every other
 * value reads the package list. Glide loads the image, showing the card icon drawable while it
 * loads and if the load fails.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.Card;
import com.pritalix.auto.model.todo.Package;
import com.pritalix.auto.model.todo.Product;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import java.util.List;

public class WriteOffSuccessAdapter extends BaseRecyclerAdapter<Card> {

    public WriteOffSuccessAdapter(List<Card> list) {
        super(list);
    }

    @Override
    public ViewHolder<Card> createViewHolder(View itemView, int viewType) {
        return new CouponWriteOffViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, Card data) {
        return R.layout.item_write_off_record;
    }

    static class CouponWriteOffViewHolder extends ViewHolder<Card> {

        private RoundRectImageView iv_write_off;
        private TextView tv_name;
        private TextView tv_middle;
        private TextView tv_bottom;

        CouponWriteOffViewHolder(View itemView) {
            super(itemView);
            iv_write_off = (RoundRectImageView) itemView.findViewById(R.id.iv_write_off);
            tv_name = (TextView) itemView.findViewById(R.id.tv_multi_select_dialog_sure);
            tv_middle = (TextView) itemView.findViewById(R.id.tv_menu_name);
            tv_bottom = (TextView) itemView.findViewById(R.id.tv_auth_time);

        }

        @Override
        public void onBind(Card data) {

            // The card must be non-null, and the list chosen below must hold at least one element,
            // since get(0) is called without any check.
            if (data.getRelevancyType() == 1) {
                Product product = data.getProducts().get(0);
                String serveItem = product.getImg();
                Glide.with(mContext).load(serveItem)
                        .placeholder(R.drawable.ic_svg_card_icon)
                        .error(R.drawable.ic_svg_card_icon)
                        .into(iv_write_off);
                tv_name.setText(product.getName());
                tv_middle.setText("简介：" + product.getContent());
                // The text fields are rewritten on every bind, so nothing from a previous card
                // remains in a reused row.
                tv_bottom.setText("售价：" + product.getPrice() + "元 " + product.getUsedes());
            } else {
                Package packet = data.getPackages().get(0);
                String img = packet.getImg();
                Glide.with(mContext).load(img)
                        .placeholder(R.drawable.ic_svg_card_icon)
                        .error(R.drawable.ic_svg_card_icon)
                        .into(iv_write_off);
                tv_name.setText(packet.getName());
                tv_middle.setText("简介：" + packet.getContent());
                tv_bottom.setText("售价：" + packet.getPrice() + "元 " + packet.getUsedes());
            }
        }

    }
}
