/*
 * Binds pre-order submission lines into item_notice rows, showing each line's price as computed
 * from its service-price type, plus its name and quantity. The order's original total, given to
 * the constructor, appears in the bottom summary of the last row only, where tv_tab2's margin is
 * also widened.
 */
package com.pritalix.auto.adapter.todo.business;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import app.util.CommonUtils;
import com.cy.common.utils.NumberUtil;
import app.util.ViewUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.PreOrderInfo;

import java.util.List;

/**
 * description :备货单
 */

public class PlaceOrderAdapter extends BaseRecycleAdapter<PreOrderInfo.OrderSumbitBean> {
    private final int dip10 = CommonUtils.dpToPx(10);
    private final int dip14 = CommonUtils.dpToPx(14);
    private double mOrignalpriceDouble;
    private String mOrignalpriceConver;
    /**
     * The raw total string received at construction, formatted to two decimals only when the last
     * row is bound.
     */
    private String mOrignalprice;

    public PlaceOrderAdapter(Activity context, List<PreOrderInfo.OrderSumbitBean> mDatas, String orignalprice) {
        super(context, mDatas);
        mOrignalprice = orignalprice;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_notice;
    }

    @Override
    public void onBindViewHolder(BaseVH holder, int position) {
        PreOrderInfo.OrderSumbitBean data = mList.get(position);
        if (data == null) {
            return;
        }

        //服务价格类型
        int servicepricetype = data.getServicepricetype();
        //服务价
        double serviceprice = data.getServiceprice();
        //原价
        double price = data.getPrice();
        //数量
        int ordernumber = data.getOrdernumber();
        // Example with price 10, serviceprice 5 and ordernumber 3: type 0 gives 10, type 1 gives
        // 15 and type 2 gives 25. Here quantity multiplies only the service price, and any
        // unlisted type shows 0.00.
        double shopPrice = 0;
        //三种计价
        switch (servicepricetype) {
            case 0:
                //不收费
                shopPrice += price;
                break;
            case 1:
                //固定服务费
                shopPrice += price + serviceprice;
                break;
            case 2:
                //阶梯收费
                shopPrice += price + ordernumber * serviceprice;
                break;
        }

        String title = data.getName();//产品名称
        int preSum = data.getOrdernumber();//产品数量

        ConstraintLayout cl_bottom = holder.getViewGrounp(R.id.cl_bottom);
        holder.setTextView(R.id.tv_shop_name, NumberUtil.FormatValue(2, shopPrice));
        holder.setTextView(R.id.tv_tab2, title);
        holder.setTextView(R.id.tv_cost_amount, "x " + preSum);

        //处于最后一条数据时显示底部总价
        if (position == mList.size() - 1) {
            cl_bottom.setVisibility(View.VISIBLE);
            holder.setTextView(R.id.tv_title_update_appointment_time, "￥" + NumberUtil.FormatValue(2, mOrignalprice));
            ViewUtils.setViewMargin(holder.getView(R.id.tv_tab2), 3, dip14);
        } else {
            cl_bottom.setVisibility(View.GONE);
        }
    }
}
