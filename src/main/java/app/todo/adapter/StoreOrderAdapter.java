/*
 * Lists store orders in a RecyclerView, binding each StoreOrderInfo into a ListItem widget with
 * the customer's avatar, name and level, the goods name and the store-visit appointment time. The
 * status code picks the label and the tag background: "0" or any unknown code gives the gold
 * waiting-for-delivery tag, and "1" gives the black delivered tag.
 */
package app.todo.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.widget.ListItem;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 门店订单
 **/
public class StoreOrderAdapter extends BaseRecyclerAdapter<StoreOrderInfo> {
    public StoreOrderAdapter(List<StoreOrderInfo> data) {
        super(data);
    }

    @Override
    public int getLayoutId(int position, StoreOrderInfo obj) {
        return R.layout.item_store_order;
    }

    @Override
    public StoreOrderHolder createViewHolder(View view, int type) {
        return new StoreOrderHolder(view);
    }

    public class StoreOrderHolder extends ViewHolder<StoreOrderInfo> {

        public ListItem item;

        public StoreOrderHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.li_store_order);
        }

        @Override
        public void onBind(StoreOrderInfo data) {
            item.setUserImg(data.getCustomerImg());
            item.setName(data.getCustomerName());
            item.setLevel(data.getLevelName());
            item.setMiddle(data.getGoodsname());
            // The appointment time is shown whole, not cut down to its date as the product order
            // list does. A null time is formatted by %s as the text "null".
            item.setBottom(String.format("预约到店时间：%s", data.getAppointmentTime()));

            // Starting from the waiting state means an unknown code still shows a complete tag.
            String status = context.getResources().getString(R.string.order_wait_delivery);
            int statusBackground = R.drawable.status_tag_gold;
            //订单状态(0-待提货;1-已提货)
            switch (data.getStatus()) {
                case "0":
                    status = context.getResources().getString(R.string.order_wait_delivery);
                    break;
                case "1":
                    status = context.getResources().getString(R.string.order_already_delivery);
                    statusBackground = R.drawable.status_tag_black;
                    break;
                default:
            }
            item.setStatus(status);
            item.setStatusBackground(statusBackground);
        }
    }
}
