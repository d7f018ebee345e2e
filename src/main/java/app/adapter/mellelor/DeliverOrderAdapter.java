/*
 * Shows delivery orders as rows built from a ListItem widget plus a separate time line, all in one
 * layout. The adapter's filter string decides what the middle line shows. Each bind maps the
 * order's deliver status to a label, a tag background and the timestamp to display. Holders read
 * filter from the outer adapter at bind time, so a changed filter takes effect on the next bind.
 */
package app.adapter.mellelor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.OrderDeliverBean;
import com.pritalix.auto.ui.widget.ListItem;

import app.adapter.BaseRecyclerAdapter;
import app.util.OrderStatusHelper;

import java.util.List;
import java.util.Locale;

public class DeliverOrderAdapter extends BaseRecyclerAdapter<OrderDeliverBean> {

    /**
     * When empty or null, the middle line shows the goods name; any other value switches it to the
     * model line. It is read on every bind, not copied into holders.
     */
    public String filter;

    public DeliverOrderAdapter(List<OrderDeliverBean> data) {
        super(data);
    }

    public DeliverOrderAdapter(List<OrderDeliverBean> data, String filter) {
        super(data);
        this.filter = filter;
    }

    @Override
    public DeliverViewHolder createViewHolder(View itemView, int type) {
        return new DeliverViewHolder(itemView);
    }

    @Override
    public int getLayoutId(int itemViewType, OrderDeliverBean orderDeliverBean) {
        // Every view type and item share one layout, so both arguments are ignored.
        return R.layout.item_store_product_order;
    }

    public class DeliverViewHolder extends ViewHolder<OrderDeliverBean> {

        public ListItem listItem;
        public TextView timeText;

        public DeliverViewHolder(@NonNull View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.li_store_product_order);
            timeText = itemView.findViewById(R.id.tv_reservation_delivery_time);
            // Clears the inner row background so the background of the item's own layout shows
            // through.
            listItem.findViewById(R.id.cl_item).setBackground(null);
        }

        @Override
        public void onBind(OrderDeliverBean item) {
            listItem.setUserImg(item.getHeadImg());
            listItem.setName(item.getCustomerName());
            // The numeric level is turned into a string code with + "" and then looked up to get a
            // display name.
            listItem.setLevel(OrderStatusHelper.getInstance(context).getLevelNameByCode(item.getLevel() + ""));
            if (TextUtils.isEmpty(filter)) {
                listItem.setMiddle(String.format(Locale.CHINA, "%s", item.getGoodsName()));
            }else {
                // With a filter set, shows a model label; a null or empty model name falls back to
                // the fixed default label, so a model of "" prints the default text.
                listItem.setMiddle(String.format(Locale.CHINA,"型号：%s", TextUtils.isEmpty(item.getModelName()) ? "默认" : item.getModelName()));
            }
            listItem.setBottom(String.format(Locale.CHINA, "数量：%s", item.getPayGoodsNum()));
            // These starting values stay for statuses that set neither: statuses 3 and 4 keep this
            // gray background and replace only the text.
            String statusStr = context.getResources().getString(R.string.order_wait_delivery);
            int backGround = R.drawable.bg_radius_left_50dp_gray;
            // Status 1 shows the pay time as stored, while statuses 2 to 4 pass their timestamp
            // through item.getTime first; status 2 shows the deliver time as a reserved pickup
            // time, 3 the deliver time as ship time, 4 the receive time as pickup time.
            switch (item.getDeliverStatus()) {
                case 1:
                    statusStr = context.getResources().getString(R.string.cloud_order_wait_delivery);
                    backGround = R.drawable.status_tag_gold;
                    timeText.setText(String.format("支付时间：%s", item.getPayTime()));
                    break;
                case 2:
                    statusStr = context.getResources().getString(R.string.order_wait_delivery);
                    backGround = R.drawable.status_tag_gold;
                    timeText.setText(String.format("预约提货时间：%s", item.getTime(item.getDeliverTime())));
                    break;
                case 3:
                    statusStr = context.getResources().getString(R.string.cloud_order_already_delivery);
                    timeText.setText(String.format("发货时间：%s", item.getTime(item.getDeliverTime())));
                    break;
                case 4:
                    statusStr = context.getResources().getString(R.string.order_already_delivery);
                    timeText.setText(String.format("提货时间：%s", item.getTime(item.getReceiveTime())));
                    break;
                default:
                    // An unknown status keeps the default text, turns the tag gold and clears
                    // timeText.
                    backGround = R.drawable.status_tag_gold;
                    timeText.setText("");
                    break;
            }
            listItem.setStatus(statusStr);
            listItem.setStatusBackground(backGround);
        }
    }
}
