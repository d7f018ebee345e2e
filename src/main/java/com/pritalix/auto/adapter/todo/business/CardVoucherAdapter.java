/*
 * Binds each returned-factory order into an item_car_dynamic row showing the order time, the
 * amount, a status tag chosen by status code, and a nested vertical list of the order's coupon
 * cards rendered by CardVoucherChildAdapter. A tap on the row background goes to the base
 * adapter's item listener, along with the position and that order.
 */
package com.pritalix.auto.adapter.todo.business;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.cy.common.utils.RecycleUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;
import com.pritalix.auto.widget.NoClickConstraintLayout;

import java.util.List;

/**
 * description :卡券列表
 */

public class CardVoucherAdapter extends BaseRecycleAdapter<ReturnedFactoryOrdersBean> {
    /**
     * Reassigned on every bind, so after binding it points at the background of the row bound most
     * recently.
     */
    private NoClickConstraintLayout cl_item_bg;

    public CardVoucherAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_car_dynamic;
    }

    @Override
    public void onBindViewHolder(BaseVH holder, final int position) {
        // Returns before touching any view when the list or the entry is null, which leaves a
        // recycled row with its previous content.
        if (mList == null || mList.get(position) == null) {
            return;
        }
        holder.setTextView(R.id.tv_tag, mList.get(position).getOrderTime());
        //金额
        holder.setTextView(2131297162, "¥" + mList.get(position).getPrize());
        //状态【-1：已取消 -2：退款 1：待付款 2：已完成】
        int status = mList.get(position).getStatus();
        // The default text and black tag cover any status the switch does not list, and codes -2
        // and 2 pick this same string and keep the black tag.
        String statusTxt = mContext.getResources().getString(R.string.return_order_expect_manufacturer_integral);
        int bg = R.drawable.status_tag_black;
        switch (status) {
            case -2:
                statusTxt = mContext.getResources().getString(R.string.return_order_expect_manufacturer_integral);
                break;
            case -1:
                // Status -1 switches the tag to gray.
                bg = R.drawable.status_tag_gray;
                statusTxt = mContext.getResources().getString(R.string.return_order_effective_data_unlimited);
                break;
            case 1:
                // Status 1 switches the tag to red.
                bg = R.drawable.status_tag_red;
                statusTxt = mContext.getResources().getString(R.string.return_order_expect_store_integral);
                break;
            case 2:
                statusTxt = mContext.getResources().getString(R.string.return_order_expect_manufacturer_integral);
                break;
        }
        TextView tv_shopping_cart_title = holder.getTextView(R.id.tv_shopping_cart_title);
        tv_shopping_cart_title.setText(statusTxt);
        tv_shopping_cart_title.setBackgroundResource(bg);

        //子列表
        List<ReturnedFactoryOrdersBean.CouponCard> couponCards = mList.get(position).getCouponCards();
        // A null or empty card list clears rv_shopping's adapter.
        if (couponCards != null && couponCards.size() > 0) {
            // Each bind creates a fresh child adapter. RecycleUtil gives the nested list a
            // vertical layout and attaches the adapter, and only then does setList fill it with
            // this order's cards.
            CardVoucherChildAdapter cardVoucherChildAdapter = new CardVoucherChildAdapter(mContext);
            RecyclerView rv_shopping = holder.getView(R.id.rv_shopping);
            RecycleUtil.getInstance(mContext, rv_shopping).setVertical().setAdapter(cardVoucherChildAdapter);
            cardVoucherChildAdapter.setList(couponCards);
        } else {
            RecyclerView rv_shopping = holder.getView(R.id.rv_shopping);
            // Clearing the adapter stops a recycled row from still showing the coupon cards of the
            // order it held before.
            rv_shopping.setAdapter(null);
        }

        cl_item_bg = holder.getView(R.id.cl_item_bg);
        cl_item_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is captured at bind time, but the item is read from mList when
                    // the click happens.
                    mItemClickListener.onItemSelect(v, position, mList.get(position));
                }
            }
        });
    }
}
