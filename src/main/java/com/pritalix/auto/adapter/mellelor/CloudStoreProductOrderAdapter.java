/*
 * Binds each OrderDeliverBean to an item_store_order row showing customer avatar, name and level,
 * a middle line, a quantity line, a status tag and a time line chosen by delivery status. The
 * adapter holds goodsMark, fixed at construction, and every holder reads it in onBind to choose
 * whether the middle line shows the goods name or the model. BaseRecyclerAdapter calls getLayoutId
 * and createViewHolder to build each row, then onBind fills it from the bean.
 */
package com.pritalix.auto.adapter.mellelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.cy.common.utils.CommonLogic;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.OrderDeliverBean;
import com.pritalix.auto.ui.widget.ListItem;

import java.util.List;
import java.util.Locale;

/**
 * 商品订单列表数据
 */
public class CloudStoreProductOrderAdapter extends BaseRecyclerAdapter<OrderDeliverBean> {

    /**
     * Null or empty means rows show the goods name; any other value switches every row to the
     * model line. Only the two-argument constructor sets it.
     */
    private String goodsMark;

    public CloudStoreProductOrderAdapter(List<OrderDeliverBean> data) {
        super(data);
    }

    public CloudStoreProductOrderAdapter(List<OrderDeliverBean> data, String goodsMark) {
        super(data);
        this.goodsMark = goodsMark;
    }

    @Override
    public StoreProductOrderViewHolder createViewHolder(View view, int viewType) {
        return new StoreProductOrderViewHolder(view);
    }

    @Override
    public int getLayoutId(int position, OrderDeliverBean item) {
        return R.layout.item_store_order;
    }

    class StoreProductOrderViewHolder extends BaseRecyclerAdapter.ViewHolder<OrderDeliverBean> {

        private ListItem li_store_product_order;

        private TextView tv_reservation_delivery_time;

        StoreProductOrderViewHolder(View view){
            super(view);
           li_store_product_order = view.findViewById(R.id.li_store_product_order);
            tv_reservation_delivery_time = view.findViewById(R.id.tv_reservation_delivery_time);
        }

        @Override
        public void onBind(OrderDeliverBean orderDeliverBean) {
            li_store_product_order.setUserImg(orderDeliverBean.getHeadImg());
            li_store_product_order.setName(orderDeliverBean.getCustomerName());
            // The level is turned into a string by concatenation before the lookup, so CommonLogic
            // receives it as a text key.
            li_store_product_order.setLevel(CommonLogic.getInstance().getLevelName("" + orderDeliverBean.getLevel()));

            if (TextUtils.isEmpty(goodsMark)) {
                li_store_product_order.setMiddle(String.format(Locale.CHINA, "%s", orderDeliverBean.getGoodsName()));
            } else {
                // A blank model name prints as 型号：默认 rather than an empty model.
                li_store_product_order.setMiddle(String.format(Locale.CHINA, "型号：%s", TextUtils.isEmpty(orderDeliverBean.getModelName()) ? "默认" : orderDeliverBean.getModelName()));
            }
            li_store_product_order.setBottom(String.format(Locale.CHINA, "数量：%s", orderDeliverBean.getPayGoodsNum()));

            // These are the defaults kept when deliverStatus is none of 1 to 4: the
            // order_wait_delivery label, a gold tag and an empty time line. The time text is
            // cleared because a recycled row would otherwise keep the previous order's time.
            String result = mContext.getResources().getString(R.string.order_wait_delivery);
            int background = R.drawable.status_tag_gold;
            tv_reservation_delivery_time.setText("");

            // Statuses 1 and 2 keep the gold tag, while 3 and 4 turn it gray. Status 1 prints the
            // pay time as stored, and 2 to 4 pass their times through getTime. For example, status
            // 3 shows 发货时间： followed by getTime of the deliver time, with the
            // cloud_order_already_delivery label on a gray background.
            switch (orderDeliverBean.getDeliverStatus()) {
                case 1:
                    //支付时间要显示出来
                    tv_reservation_delivery_time.setText(String.format("支付时间：%s",orderDeliverBean.getPayTime()));
                    result = mContext.getResources().getString(R.string.cloud_order_wait_delivery);
                    break;
                case 2:
                    //预约提货时间要显示出来
                    tv_reservation_delivery_time.setText(String.format("预约提货时间：%s",orderDeliverBean.getTime(orderDeliverBean.getDeliverTime())));
                    result = mContext.getResources().getString(R.string.order_wait_delivery);
                    break;
                case 3:
                    //已发货：发货时间要显示出来
                    tv_reservation_delivery_time.setText(String.format("发货时间：%s",orderDeliverBean.getTime(orderDeliverBean.getDeliverTime())));
                    result = mContext.getResources().getString(R.string.cloud_order_already_delivery);
                    background = R.drawable.bg_radius_left_50dp_gray;
                    break;
                case 4:
                    //已提货：收货时间显示出来
                    tv_reservation_delivery_time.setText(String.format("提货时间：%s",orderDeliverBean.getTime(orderDeliverBean.getReceiveTime())));
                    result = mContext.getResources().getString(R.string.order_already_delivery);
                    background = R.drawable.bg_radius_left_50dp_gray;
                    break;
            }
            li_store_product_order.setStatus(result);
            li_store_product_order.setStatusBackground(background);

        }

    }
}
