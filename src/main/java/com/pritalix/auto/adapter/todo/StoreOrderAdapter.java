/*
 * Shows store order records as rows in one ListItem, with avatar, name, level, goods name, arrival
 * time and a delivery status tag. onBind derives the status text and tag background from the
 * item's string status code and passes both to the ListItem.
 */
package com.pritalix.auto.adapter.todo;

import android.view.View;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.widget.ListItem;

import java.util.List;

public class StoreOrderAdapter extends BaseRecyclerAdapter<StoreOrderInfo> {

    public StoreOrderAdapter(List<StoreOrderInfo> list) {
        super(list);
    }

    @Override
    public StoreOrderViewHolder createViewHolder(View itemView, int viewType) {
        return new StoreOrderViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, StoreOrderInfo data) {
        return R.layout.item_store_goods;
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter
     * instance.
     */
    class StoreOrderViewHolder extends ViewHolder<StoreOrderInfo> {

        private ListItem li_store_order;

        public StoreOrderViewHolder(View itemView) {
            super(itemView);
            li_store_order = (ListItem) itemView.findViewById(R.id.li_store_order);
        }

        @Override
        public void onBind(StoreOrderInfo data) {
            li_store_order.setUserImg(data.getCustomerImg());
            li_store_order.setName(data.getCustomerName());
            li_store_order.setLevel(data.getLevelName());
            li_store_order.setMiddle(data.getGoodsname());
            li_store_order.setBottom(String.format("预约到店时间：%s", data.getAppointmentTime()));
            // The text starts as waiting-for-delivery with a gold tag. Only code 1 changes it, to
            // delivered with a black tag; code 0 and every other code keep these defaults.
            String text = mContext.getResources().getString(R.string.order_wait_delivery);
            int drawableId = R.drawable.status_tag_gold;
            // A null status would throw NullPointerException in this String switch, so getStatus()
            // must return a value.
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
            li_store_order.setStatus(text);
            li_store_order.setStatusBackground(drawableId);
        }
    }
}
