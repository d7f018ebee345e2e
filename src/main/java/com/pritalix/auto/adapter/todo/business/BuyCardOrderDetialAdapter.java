/*
 * Binds each purchased coupon-card entry into the shared item_notice row, showing a fixed voucher
 * icon, the price with a yuan sign, the card title and its quantity. The row's bottom summary area
 * is hidden on every bind, so each row shows only its own line.
 */
package com.pritalix.auto.adapter.todo.business;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import app.util.CommonUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.BuyCouponCard;

/**
 * description :购卡订单详情
 */

public class BuyCardOrderDetialAdapter extends BaseRecycleAdapter<BuyCouponCard> {
    private final int dipToPx = CommonUtils.dpToPx(10);

    public BuyCardOrderDetialAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        return R.layout.item_notice;
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        // A null entry returns before any view is touched, so a recycled row keeps whatever the
        // previous binding put there.
        BuyCouponCard data = mList.get(position);
        if (data == null) {
            return;
        }

        ImageView iv_icon = holder.getView(R.id.iv_icon);
        iv_icon.setVisibility(View.VISIBLE);
        // The icon is the same local drawable for every row and is loaded through Glide instead of
        // being set on the view directly.
        Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_svg_store_card_voucher)).into(iv_icon);

        //金额
        double price = data.getPrice();
        //卡券名称
        String title = data.getTitle();
        //数量
        int number = data.getNumber();

        ConstraintLayout cl_bottom = holder.getViewGrounp(R.id.cl_bottom);
        // The price comes from plain double-to-string concatenation, not two-decimal formatting,
        // so 25.0 shows as "￥25.0".
        holder.setTextView(R.id.tv_shop_name, "￥" + price);

        TextView view_title = holder.getTextView(R.id.tv_tab2);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view_title.getLayoutParams();
        // The left margin is written in raw pixels (20), not converted from dp, and it is
        // reapplied on every bind.
        params.leftMargin = 20;
        view_title.setLayoutParams(params);
        holder.setTextView(R.id.tv_tab2, title);
        holder.setTextView(R.id.tv_cost_amount, "x " + number);
        cl_bottom.setVisibility(View.GONE);
    }
}
