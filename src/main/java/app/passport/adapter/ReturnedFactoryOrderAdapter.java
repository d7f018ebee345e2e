/*
 * Lists returned-to-factory orders through the list-based BaseRecyclerAdapter. Every row uses the
 * same layout and a ReturnedFactoryOrderHolder, which fills in the trade number, VIN, order time,
 * price and a coloured status tag from each bean.
 */
package app.passport.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;

import app.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ReturnedFactoryOrderAdapter extends BaseRecyclerAdapter<ReturnedFactoryOrdersBean> {
    public ReturnedFactoryOrderAdapter(List<ReturnedFactoryOrdersBean> list) {
        super(list);
    }

    @Override
    public int getLayoutId(int viewType, ReturnedFactoryOrdersBean returnedFactoryOrdersBean) {
        return R.layout.item_returned_factory_orders;
    }

    @Override
    public ViewHolder<ReturnedFactoryOrdersBean> createViewHolder(View itemView, int viewType) {
        return new ReturnedFactoryOrderHolder(itemView);
    }

    /**
     * Static, so it holds no reference to the adapter; it relies on context, setText and
     * getTextView from the base ViewHolder.
     */
    public static class ReturnedFactoryOrderHolder extends ViewHolder<ReturnedFactoryOrdersBean> {
        public ReturnedFactoryOrderHolder(@NonNull final View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ReturnedFactoryOrdersBean item) {
            setText(R.id.tv_order_number, "订单号：" + item.getWxTradeno());
            // A null or empty VIN shows the cardVin string resource instead of the VIN label.
            String vin = TextUtils.isEmpty(item.getCarVin()) ? context.getResources().getString(R.string.cardVin) : "VIN：" + item.getCarVin();
            setText(R.id.tv_order_vin, vin);
            setText(R.id.tv_order_time, "下单时间： " + item.getOrderTime());
            setText(R.id.tv_order_price, "¥" + item.getPrize());
            final TextView textView = getTextView(R.id.tv_order_status);
            String status;
            // Status -2 and -1 use the gray tag, 1 uses red and 2 uses black. Any other status
            // leaves the text and background untouched, so a recycled holder keeps the previous
            // order's tag.
            switch (item.getStatus()) {
                case -2:
                    status = "退款";
                    textView.setText(status);
                    textView.setBackgroundResource(R.drawable.status_tag_gray);
                    break;
                case -1:
                    status = "已取消";
                    textView.setText(status);
                    textView.setBackgroundResource(R.drawable.status_tag_gray);
                    break;
                case 1:
                    status = "待付款";
                    textView.setText(status);
                    textView.setBackgroundResource(R.drawable.status_tag_red);
                    break;
                case 2:
                    status = "已完成";
                    textView.setText(status);
                    textView.setBackgroundResource(R.drawable.status_tag_black);
                    break;
                default:
                    break;
            }

        }
    }
}
