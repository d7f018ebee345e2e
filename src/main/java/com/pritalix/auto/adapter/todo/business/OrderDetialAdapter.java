/*
 * Binds stock-order lines into item_notice rows, working out each line's total from unit price,
 * quantity and service-price type. The last row also shows a bottom summary with the overall price
 * that was passed to setList. That price has to be supplied through the two-argument setList,
 * because onBindViewHolder reads mPrice only while binding the last row. The bottom margin of
 * tv_tab2 is saved as a view tag the first time the view is bound, so non-last rows can restore it
 * after the last row has widened it.
 */
package com.pritalix.auto.adapter.todo.business;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import app.util.CommonUtils;
import app.util.Logger;
import com.cy.common.utils.NumberUtil;
import app.util.ViewUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ListData;

import java.util.List;

/**
 * description :备货单
 */

public class OrderDetialAdapter extends BaseRecycleAdapter<ListData> {
    /**
     * 14dp converted to pixels, used for tv_tab2's margin on the last row.
     */
    private final int dip14 = CommonUtils.dpToPx(14);
    /**
     * The overall price as a string; it may be empty, and the last row then shows "￥ 0.00".
     */
    private String mPrice;

    public OrderDetialAdapter(Activity context) {
        super(context);
    }

    public void setList(List<ListData> list, String orignalprice) {
        // Stores the overall price alongside the list so the last row can read it when it is
        // bound.
        super.setList(list);
        mPrice = orignalprice;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_notice;
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        ListData data = mList.get(position);
        if (data == null) {
            return;
        }

        double price = data.getPprice();
        String title = data.getName();
        String preSum = data.getPnumber();
        ConstraintLayout cl_bottom = holder.getViewGrounp(R.id.cl_bottom);
        // A price of zero or below skips the calculation and shows "0.00".
        if (price > 0) {
            double shopPrice = 0;
            try {
                // When the price is positive, an empty quantity becomes "0", which also makes the
                // quantity label below read "x 0".
                if (TextUtils.isEmpty(preSum)) {
                    preSum = "0";
                }
                // A non-numeric quantity throws here. The catch logs it and shopPrice stays 0,
                // which is then shown as "0.00".
                int size = Integer.parseInt(preSum);
                //服务价类型 0：不收费  1：固定费用  2：阶梯费用
                int servicepricetype = data.getServicepricetype();
                Logger.logError("name--->" + servicepricetype);
                //服务价格
                double serviceprice = data.getServiceprice();
                // Example with price 10, quantity 3 and serviceprice 5: type 0 gives 30, type 1
                // gives 35 and type 2 gives 45. Any other type leaves the total at 0.
                switch (servicepricetype) {
                    case 0:
                        shopPrice = size * price;
                        break;
                    case 1:
                        shopPrice = serviceprice + price * size;
                        break;
                    case 2:
                        shopPrice = (price + serviceprice) * size;
                        break;
                }
            } catch (Exception e) {
                Logger.logError("计算最终的费用异常：" + e.getMessage());
            }
            holder.setTextView(R.id.tv_shop_name, NumberUtil.FormatValue(2, shopPrice));
        } else {
            holder.setTextView(R.id.tv_shop_name, "0.00");
        }
        holder.setTextView(R.id.tv_tab2, title);
        holder.setTextView(R.id.tv_cost_amount, "x " + preSum);
        View tab2 = holder.getView(R.id.tv_tab2);
        // The tag is written only once per view, so it always holds the margin the view had on its
        // first bind, before any last-row change.
        if (tab2.getTag(R.id.tv_tab2) == null) {
            tab2.setTag(R.id.tv_tab2, ((ViewGroup.MarginLayoutParams) tab2.getLayoutParams()).bottomMargin);
        }
        //处于最后一条数据时显示底部总价
        if (position == mList.size() - 1) {
            cl_bottom.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mPrice)) {
                holder.setTextView(R.id.tv_title_update_appointment_time, "￥ 0.00");
            } else {
                // A positive total is formatted to two decimals; zero or a negative value shows "￥
                // 0.00".
                if (Double.parseDouble(mPrice) > 0) {
                    holder.setTextView(R.id.tv_title_update_appointment_time, "￥" + NumberUtil.FormatValue(2, mPrice));
                } else {
                    holder.setTextView(R.id.tv_title_update_appointment_time, "￥ 0.00");
                }
            }
            // Sets the same margin slot that the else branch restores from the saved tag, here to
            // 14dp.
            ViewUtils.setViewMargin(holder.getView(R.id.tv_tab2), 3, dip14);
        } else {
            // Restores the saved original margin, so a view that was widened as the last row
            // returns to normal when it is reused for another position.
            ViewUtils.setViewMargin(tab2, 3, (Integer) tab2.getTag(R.id.tv_tab2));
            cl_bottom.setVisibility(View.GONE);
        }
    }
}
