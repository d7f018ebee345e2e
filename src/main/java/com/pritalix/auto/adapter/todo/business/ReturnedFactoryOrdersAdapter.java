/*
 * Shows returned-factory orders in item_returned_factory rows through the app's
 * BaseRecyclerAdapter. That adapter asks getLayoutId for a layout and createViewHolder for a VH,
 * then calls VH.onBind with each bean. Each row shows the trade number, the VIN or a fallback
 * string, the order time, the amount, and a status tag whose text and color follow the status
 * code.
 */
package com.pritalix.auto.adapter.todo.business;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.adapter.BaseRecyclerAdapter;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;

import java.util.List;

/**
 * description :退厂订单
 */

public class ReturnedFactoryOrdersAdapter extends BaseRecyclerAdapter<ReturnedFactoryOrdersBean> {
    public ReturnedFactoryOrdersAdapter(List<ReturnedFactoryOrdersBean> dataList) {
        super(dataList);
    }

    @Override
    public int getLayoutId(int pos, ReturnedFactoryOrdersBean returnedFactoryOrdersBean) {
        // Every position returns the same layout, so all rows share one kind of view.
        return R.layout.item_returned_factory;
    }

    @Override
    public ViewHolder<ReturnedFactoryOrdersBean> createViewHolder(View v, int viewType) {
        // Each inflated row view gets its own VH, which is what binds the bean.
        return new VH(v);
    }

    static class VH extends BaseRecyclerAdapter.ViewHolder<ReturnedFactoryOrdersBean> {

        public VH(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ReturnedFactoryOrdersBean bean) {
            bindTextView(R.id.tv_order_price, "订单号：" + bean.getWxTradeno());

            String vin = bean.getCarVin();
            // An empty VIN shows the resource text without the "VIN：" prefix.
            if (TextUtils.isEmpty(vin)) {
                bindTextView(R.id.tv_order, mContext.getResources().getString(R.string.cardVin));
            } else {
                bindTextView(R.id.tv_order, "VIN：" + bean.getCarVin());
            }
            bindTextView(2131297148, "下单时间： " + bean.getOrderTime());
            bindTextView(R.id.tv_order_money, "¥" + bean.getPrize());
            //状态【-1：已取消 -2：退款 1：待付款 2：已完成】
            TextView tv_shopping_cart_title = getTextView(R.id.tv_shopping_cart_title);
            int status = bean.getStatus();
            // Codes -2 and -1 get a gray tag, 1 gets red and 2 gets black. Any other code leaves
            // the tag's text and background as they were from the view's previous bind.
            switch (status) {
                case -2:
                    tv_shopping_cart_title.setText("退款");
                    tv_shopping_cart_title.setBackgroundResource(R.drawable.status_tag_gray);
                    break;
                case -1:
                    tv_shopping_cart_title.setText("已取消");
                    tv_shopping_cart_title.setBackgroundResource(R.drawable.status_tag_gray);
                    break;
                case 1:
                    tv_shopping_cart_title.setText("待付款");
                    tv_shopping_cart_title.setBackgroundResource(R.drawable.status_tag_red);
                    break;
                case 2:
                    tv_shopping_cart_title.setText("已完成");
                    tv_shopping_cart_title.setBackgroundResource(R.drawable.status_tag_black);
                    break;
            }
        }
    }

}
