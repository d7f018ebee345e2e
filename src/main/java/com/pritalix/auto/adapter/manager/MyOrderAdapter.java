/*
 * Shows return orders as rows built from a shared ListItem widget plus a separate price text. Each
 * ReturnOrderViewHolder finds its views once. Its onBind then copies the customer, vehicle and
 * time fields into the ListItem and maps the order's state to a status string and a tag drawable.
 */
package com.pritalix.auto.adapter.manager;

import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.ReturnOrderInfo;
import com.pritalix.auto.ui.widget.ListItem;

import java.util.List;

public class MyOrderAdapter extends BaseRecyclerAdapter<ReturnOrderInfo> {
    public MyOrderAdapter(List<ReturnOrderInfo> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int position, ReturnOrderInfo ReturnOrderInfo) {
        return R.layout.item_multi_secect;
    }

    @Override
    public ViewHolder<ReturnOrderInfo> createViewHolder(View view, int viewType) {
        return new ReturnOrderViewHolder(view);
    }

    static class ReturnOrderViewHolder extends ViewHolder<ReturnOrderInfo> {

        private ListItem listItem;
        private TextView tv_order_price;

        ReturnOrderViewHolder(View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.listItem);
            // Cleared once when the holder is created, not on each bind, so every row in this list
            // shows without that inner view's background.
            listItem.findViewById(R.id.cl_item).setBackground(null);

            tv_order_price = itemView.findViewById(R.id.tv_order_money);
        }

        @Override
        public void onBind(ReturnOrderInfo itemData) {

            listItem.setUserImg(itemData.getHeadimg());
            listItem.setName(itemData.getName());
            listItem.setLevel(itemData.getLevelname());
            listItem.setMiddle(itemData.getMobile());
            listItem.setBottom(itemData.getCreatetime());

            // These defaults cover states other than -1 and 1: a black tag with the
            // manufacturer-integral text, which is the same text state 2 sets explicitly. So state
            // 2 and, for example, state 0 render identically.
            String status = mContext.getResources().getString(R.string.return_order_expect_manufacturer_integral);
            int tagDrawable = R.drawable.status_tag_black;

            int dataLevel = itemData.getState();
            switch (dataLevel) {
                // State -1 gets a gray tag and state 1 a red one, while state 2 keeps the black
                // default tag.
                case -1:
                    tagDrawable = R.drawable.status_tag_gray;
                    status = mContext.getResources().getString(R.string.return_order_effective_data_unlimited);
                    break;
                case 1:
                    tagDrawable = R.drawable.status_tag_red;
                    status = mContext.getResources().getString(R.string.return_order_expect_store_integral);
                    break;
                case 2:
                    status = mContext.getResources().getString(R.string.return_order_expect_manufacturer_integral);
                    break;
            }


            listItem.setStatusBackground(tagDrawable);
            listItem.setStatus(status);
            listItem.setVinAndPlateNumber(itemData.getVin(), itemData.getNumber());

            tv_order_price.setText(itemData.getPrice());
        }
    }
}
