/*
 * Binds the coupon cards of one order inside that order's nested list, showing each card's title
 * and its quantity after the "数量：" label. CardVoucherAdapter creates one of these for each order
 * row and fills it through setList.
 */
package com.pritalix.auto.adapter.todo.business;

import android.app.Activity;
import android.view.View;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;

/**
 * description :卡券列表
 */

public class CardVoucherChildAdapter extends BaseRecycleAdapter<ReturnedFactoryOrdersBean.CouponCard> {
    public CardVoucherChildAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_certification_vehicle;
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        // Position 0 hides v_2; every other position shows it.
        if (position == 0) {
            // Both branches set v_2's visibility because rows are recycled, and setting it only
            // one way would carry a stale state over from another position.
            holder.getView(R.id.v_2).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v_2).setVisibility(View.VISIBLE);
        }
        // The title and quantity are read from the entry at this position without a separate
        // lookup, and the quantity is appended to the label by string concatenation.
        holder.setTextView(R.id.tv_cs_integral, mList.get(position).getTitle());
        holder.setTextView(R.id.tv_coupon_name, "数量：" + mList.get(position).getNumber());
    }
}
