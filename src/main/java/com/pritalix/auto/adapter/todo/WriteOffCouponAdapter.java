/*
 * Shows cards as write-off rows, each describing the first product or the first package linked to
 * the card. The relevancy type decides which list is read: 1 uses products, 2 uses packages, and
 * any other value hides the content block. Every path that cannot show a complete entry hides the
 * content container. Every path that shows one makes the container visible again, so reused rows
 * stay consistent.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.GlideUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.Card;
import com.pritalix.auto.model.todo.Package;
import com.pritalix.auto.model.todo.Product;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import java.util.List;

public class WriteOffCouponAdapter extends BaseRecyclerAdapter<Card> {

    public WriteOffCouponAdapter(List<Card> list) {
        super(list);
    }

    @Override
    public ViewHolder<Card> createViewHolder(View itemView, int viewType) {
        return new CouponWriteOffViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, Card data) {
        return R.layout.item_vendor_integral;
    }

    static class CouponWriteOffViewHolder extends ViewHolder<Card> {

        private RoundRectImageView iv_write_off;
        private CheckedTextView iv_choose;
        private TextView tv_name;
        private TextView tv_middle;
        private TextView tv_bottom;
        private ConstraintLayout cl_content;

        CouponWriteOffViewHolder(View itemView) {
            super(itemView);
            iv_write_off = (RoundRectImageView) itemView.findViewById(R.id.iv_write_off);
            iv_choose = (CheckedTextView) itemView.findViewById(R.id.iv_choose);
            tv_name = (TextView) itemView.findViewById(R.id.tv_multi_select_dialog_sure);
            tv_middle = (TextView) itemView.findViewById(R.id.tv_menu_name);
            tv_bottom = (TextView) itemView.findViewById(R.id.tv_auth_time);
            cl_content = (ConstraintLayout) itemView.findViewById(R.id.cl_content);

        }

        @Override
        public void onBind(Card data) {
            // A null card hides the content block and returns instead of throwing.
            if (data == null) {
                cl_content.setVisibility(View.GONE);
                return;
            }
            if (data.getRelevancyType() == 1) {
                // With no usable first product the content is hidden and the method returns, so the
                // row shows no text left from an earlier bind.
                if (data.getProducts() == null || data.getProducts().size() <= 0 || data.getProducts().get(0) == null) {
                    cl_content.setVisibility(View.GONE);
                    return;
                }
                // Visibility is restored here because a reused holder may have been hidden by an
                // earlier bind.
                cl_content.setVisibility(View.VISIBLE);
                Product product = data.getProducts().get(0);
                String serveItem = product.getImg();
                // The card icon drawable is passed to GlideUtil together with the product image
                // value.
                GlideUtil.getInstance().Load(mContext, serveItem, iv_write_off, R.drawable.ic_svg_card_icon);
                tv_name.setText(product.getName());
                tv_middle.setText("简介：" + product.getContent());
                // The price, the 元 unit, a space and the usage description are joined in that
                // order; a null field appears as the text null.
                tv_bottom.setText("售价：" + product.getPrice() + "元 " + product.getUsedes());
            } else if (data.getRelevancyType() == 2) {
                // These are the same checks as for products: the package list must be non-null and
                // non-empty, and its first element must be non-null.
                if (data.getPackages() == null || data.getPackages().size() <= 0 || data.getPackages().get(0) == null) {
                    cl_content.setVisibility(View.GONE);
                    return;
                }
                cl_content.setVisibility(View.VISIBLE);
                Package packet = data.getPackages().get(0);
                String img = packet.getImg();
                GlideUtil.getInstance().Load(mContext, img, iv_write_off, R.drawable.ic_svg_card_icon);
                tv_name.setText(packet.getName());
                tv_middle.setText("简介：" + packet.getContent());
                tv_bottom.setText("售价：" + packet.getPrice() + "元 " + packet.getUsedes());
            } else {
                // Relevancy types other than 1 and 2 show no content.
                cl_content.setVisibility(View.GONE);
            }

        }

    }
}
