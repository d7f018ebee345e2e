/*
 * Lists product reservation records in item_shop_product_grid rows, showing the product image
 * loaded through GlideUtil, the name, quantity, reservation time and a pickup-status tag.
 * BaseRecyclerAdapter creates a VH for each row and calls onBind with that row's bean.
 */
package com.pritalix.auto.adapter.todo.business;

import android.view.View;
import android.widget.ImageView;

import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.GlideUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ShoppingOrderBean;

import java.util.List;

/**
 * 商品预约动态
 */
public class ShoppingOrderAdapter extends BaseRecyclerAdapter<ShoppingOrderBean> {
    public ShoppingOrderAdapter(List<ShoppingOrderBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int pos, ShoppingOrderBean bean) {
        return R.layout.item_shop_product_grid;
    }

    @Override
    public ViewHolder<ShoppingOrderBean> createViewHolder(View v, int viewType) {
        return new VH(v);
    }

    static class VH extends BaseRecyclerAdapter.ViewHolder<ShoppingOrderBean> {

        public VH(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ShoppingOrderBean bean) {
            // The image comes from the bean's goods image value and is loaded straight into
            // iv_order_image.
            GlideUtil.getInstance().Load(mContext, bean.getGoodsImgs(), (ImageView) getView(R.id.iv_order_image), 0);
            bindTextView(R.id.tv_order_price, bean.getGoodsName());
            bindTextView(R.id.tv_order, "数量：" + bean.getOrderNumber());
            bindTextView(2131297159, "预约时间：" + bean.getSubscribeTime());
            //提货状态[true 已提货，false 未提货]
            if (bean.isTakeStatus()) {
                bindTextView(R.id.tv_shopping_cart_title, "已提货");
                getTextView(R.id.tv_shopping_cart_title).setBackgroundResource(R.drawable.status_tag_gray);
            } else {
                bindTextView(R.id.tv_shopping_cart_title, "待提货");
                getTextView(R.id.tv_shopping_cart_title).setBackgroundResource(R.drawable.status_tag_gold);
            }
        }
    }

}
