/*
 * Shows store order records as product orders: a ListItem with avatar, name, level, model and
 * quantity, plus a separate text line for the pickup date. The status passed to the constructor
 * picks which date every row shows. Status 0 shows the booked pickup time, and status 1 shows the
 * actual pickup time. Each row's own string status code then sets the delivery tag text and
 * background.
 */
package com.pritalix.auto.adapter.todo;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.widget.ListItem;

import java.util.List;
import java.util.Locale;

public class StoreProductOrderAdapter extends BaseRecyclerAdapter<StoreOrderInfo> {

    /**
     * Set once in the constructor and read on every bind. Any value other than 0 or 1 leaves the
     * date line as it was.
     */
    private int mStatus;

    public StoreProductOrderAdapter(List<StoreOrderInfo> list, int status) {
        super(list);
        mStatus = status;
    }

    @Override
    public StoreProductOrderViewHolder createViewHolder(View itemView, int viewType) {
        return new StoreProductOrderViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, StoreOrderInfo data) {
        return R.layout.item_store_order;
    }

    class StoreProductOrderViewHolder extends ViewHolder<StoreOrderInfo> {

        private ListItem li_store_product_order;
        private TextView tv_reservation_delivery_time;

        StoreProductOrderViewHolder(View itemView) {
            super(itemView);
            li_store_product_order = (ListItem) itemView.findViewById(R.id.li_store_product_order);
            tv_reservation_delivery_time = (TextView) itemView.findViewById(R.id.tv_reservation_delivery_time);
        }

        @Override
        public void onBind(StoreOrderInfo data) {
            li_store_product_order.setUserImg(data.getCustomerImg());
            li_store_product_order.setName(data.getCustomerName());
            li_store_product_order.setLevel(data.getLevelName());
            li_store_product_order.setMiddle(String.format(Locale.CHINA, "型号：%s", data.getSaleValue()));
            li_store_product_order.setBottom(String.format(Locale.CHINA, "数量：%s", data.getOrdernumber()));
            String subscribeTime;
            if(mStatus == 0) {
                 // Only the part before the first space is kept, so a value holding a date and a
                 // time separated by a space shows just the date. A null or empty value leaves an
                 // empty date after the label.
                 subscribeTime = !TextUtils.isEmpty(data.getSubscribeTime()) ? data.getSubscribeTime().split(" ")[0] : "";
                tv_reservation_delivery_time.setText(String.format("预约提货时间：%s", subscribeTime));
            } else if(mStatus == 1) {
                subscribeTime = !TextUtils.isEmpty(data.getUseTime()) ? data.getUseTime().split(" ")[0] : "";
                tv_reservation_delivery_time.setText(String.format("提货时间：%s", subscribeTime));
            }

            // This is the same mapping as in the order list: gold waiting-for-delivery by default,
            // and a black delivered tag only for code 1. A null code throws in the switch.
            String text = mContext.getResources().getString(R.string.order_wait_delivery);
            int drawableId = R.drawable.status_tag_gold;
            switch (data.getStatus()) {
                case "0":
                    text = mContext.getResources().getString(R.string.order_wait_delivery);
                    break;
                case "1":
                    text = mContext.getResources().getString(R.string.order_already_delivery);
                    drawableId = R.drawable.status_tag_black;
                    break;
                default:
                    break;
            }
            li_store_product_order.setStatus(text);
            li_store_product_order.setStatusBackground(drawableId);
        }
    }
}
