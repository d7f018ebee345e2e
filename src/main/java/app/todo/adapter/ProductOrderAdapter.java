/*
 * Shows product reservation orders in a RecyclerView, one StoreOrderInfo per row in a single
 * layout. The adapter keeps a display mode set at construction, and each inner holder reads it
 * while binding to choose between the reservation pickup time and the actual pickup time. Binding
 * fills a shared ListItem widget with customer, level, model and quantity, then maps the order
 * status code to a label and a tag background.
 */
package app.todo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.widget.ListItem;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.Locale;

/**
 * 商品预约订单页面
 */
public class ProductOrderAdapter extends BaseRecyclerAdapter<StoreOrderInfo> {

    //0预约提货时间 1提货时间
    public int type;

    /**
     * Only type 0 and 1 write the time text; any other value leaves that TextView as the layout or
     * an earlier bind left it.
     */
    public ProductOrderAdapter(List<StoreOrderInfo> data, int type) {
        super(data);
        this.type = type;
    }

    @Override
    public int getLayoutId(int position, StoreOrderInfo obj) {
        return R.layout.item_store_product_order;
    }

    @Override
    public ProductOrderHolder createViewHolder(View view, int type) {
        return new ProductOrderHolder(view);
    }

    /**
     * Non-static so that onBind can read the enclosing adapter's type field.
     */
    public class ProductOrderHolder extends ViewHolder<StoreOrderInfo> {
        public ListItem item;
        public TextView deliveryTime;

        public ProductOrderHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.li_store_product_order);
            deliveryTime = itemView.findViewById(R.id.tv_reservation_delivery_time);
        }

        @Override
        public void onBind(StoreOrderInfo data) {
            item.setUserImg(data.getCustomerImg());
            item.setName(data.getCustomerName());
            item.setLevel(data.getLevelName());
            item.setMiddle(String.format(Locale.CHINA, "型号：%s", data.getSaleValue()));
            item.setBottom(String.format(Locale.CHINA, "数量：%s", data.getOrdernumber()));

            // Only the date part is shown: splitting on a space keeps the text before the first
            // space, so "A B" shows "A". An empty or null time leaves an empty value after the
            // label.
            if (ProductOrderAdapter.this.type == 0) {
                String time = "";
                if (!TextUtils.isEmpty(data.getSubscribeTime())) {
                    time = data.getSubscribeTime().split(" ")[0];
                }
                deliveryTime.setText(String.format("预约提货时间：%s", time));
            } else if (ProductOrderAdapter.this.type == 1) {
                String time = "";
                if (!TextUtils.isEmpty(data.getUseTime())) {
                    time = data.getUseTime().split(" ")[0];
                }
                deliveryTime.setText(String.format("提货时间：%s", time));
            }

            // Defaults are the gold waiting-for-delivery tag. "0" keeps them, "1" switches to the
            // delivered label with a black tag, and any other code passes the empty default with
            // the defaults unchanged.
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
