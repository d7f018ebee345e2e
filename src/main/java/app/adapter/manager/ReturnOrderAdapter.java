/*
 * Lists return orders through the ListItem widget, showing the customer's avatar, name, level,
 * mobile and creation time, a status tag, VIN and plate number, and a separate price text. The
 * status wording and tag colour are derived from the order's state code in onBind.
 */
package app.adapter.manager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.ReturnOrderInfo;
import com.pritalix.auto.ui.widget.ListItem;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ReturnOrderAdapter extends BaseRecyclerAdapter<ReturnOrderInfo> {

    public ReturnOrderAdapter(List<ReturnOrderInfo> dataList) {
        super(dataList);
    }

    @Override
    public ViewHolder<ReturnOrderInfo> createViewHolder(View itemView, int viewType) {
        return new ReturnOrderHolder(itemView);
    }

    @Override
    public int getLayoutId(int position, ReturnOrderInfo item) {
        return R.layout.item_my_order;
    }

    public static class ReturnOrderHolder extends ViewHolder<ReturnOrderInfo> {

        public ListItem listItem;
        public TextView priceText;

        public ReturnOrderHolder(@NonNull View itemView) {
            super(itemView);

            listItem = itemView.findViewById(R.id.listItem);
            // The inner cl_item background is cleared once per holder, not on each bind.
            listItem.findViewById(R.id.cl_item).setBackground(null);
            priceText = itemView.findViewById(R.id.tv_order_price);
        }

        @Override
        public void onBind(ReturnOrderInfo info) {
            listItem.setUserImg(info.getHeadimg());
            listItem.setName(info.getName());
            listItem.setLevel(info.getLevelname());
            listItem.setMiddle(info.getMobile());
            listItem.setBottom(info.getCreatetime());
            // These defaults, completed text on a gray tag, stand unless a case below replaces
            // them.
            String statusStr = context.getResources().getString(R.string.return_order_status_completed);
            int statusBackground = R.drawable.status_tag_gray;
            // -2 gives refund and -1 gives cancel, both on gray. 1 gives awaiting payment on red,
            // and 2 gives completed on black. Any other state, such as 3, keeps the completed text
            // and only switches the tag to black.
            switch (info.getState()) {
                case -2:
                    statusStr = context.getResources().getString(R.string.return_order_status_refund);
                    break;
                case -1:
                    statusStr = context.getResources().getString(R.string.return_order_status_cancel);
                    break;
                case 1:
                    statusStr = context.getResources().getString(R.string.return_order_status_wait_pay);
                    statusBackground = R.drawable.status_tag_red;
                    break;
                case 2:
                    statusStr = context.getResources().getString(R.string.return_order_status_completed);
                    statusBackground = R.drawable.status_tag_black;
                    break;
                default:
                    statusBackground = R.drawable.status_tag_black;
                    break;
            }
            listItem.setStatusBackground(statusBackground);
            listItem.setStatus(statusStr);

            listItem.setVinAndPlateNumber(info.getVin(), info.getNumber());
            // The price value is shown exactly as the model returns it.
            priceText.setText(info.getPrice());
        }
    }
}
