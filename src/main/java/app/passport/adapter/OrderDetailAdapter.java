/*
 * Lists the services of an order summary, one row per submitted item, each showing its name,
 * quantity and a unit price that folds in an extra service charge. On the last row only, a bottom
 * section appears with the order total. That total comes from the caller, and the rows are never
 * summed here.
 */
package app.passport.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.PreOrderInfo;

import app.util.CommonUtils;
import com.cy.common.utils.NumberUtil;
import app.util.ViewUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseRecycleAdapter<PreOrderInfo.OrderSumbitBean> {

    /**
     * Read at bind time on the last row only, so a new value appears only after that row is
     * rebound.
     */
    public String total;
    public final int textSize;
    public OrderDetailAdapter(Activity context, List<PreOrderInfo.OrderSumbitBean> list, String total) {
        super(context, list);
        CommonUtils.dpToPx(10);
        // Pixel size of 14dp, used as the name view's margin on the last row only.
        textSize = CommonUtils.dpToPx(14);
        this.total=total;
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_detial;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseVH holder, int position) {
        PreOrderInfo.OrderSumbitBean bean = mList.get(position);
        if (bean != null) {
            int priceType = bean.getServicepricetype();
            double price = bean.getServiceprice();
            double servicePriceUse = bean.getPrice();
            int orderNumber = bean.getOrdernumber();
            // Type 0 keeps the base price, 1 adds the service price once, 2 adds it once per unit
            // ordered, and any other type shows 0. For example, a price of 100, a service price of
            // 5 and a quantity of 3 give 105 for type 1 and 115 for type 2.
            switch (priceType) {
                case 0:
                    break;
                case 1:
                    servicePriceUse += price;
                    break;
                case 2:
                    servicePriceUse += orderNumber * price;
                    break;
                default:
                    servicePriceUse = 0.0;
                    break;
            }
            String serviceName = bean.getName();
            int number = bean.getOrdernumber();
            ConstraintLayout clBottom = (ConstraintLayout) holder.getViewGrounp(R.id.cl_bottom);
            holder.setTextView(R.id.tv_single_price, NumberUtil.FormatValue(2, servicePriceUse));
            holder.setTextView(R.id.tv_tc_name, serviceName);
            holder.setTextView(R.id.tv_count, "x "+number);
            // Views are recycled, so both branches must set the bottom section's visibility and
            // the margin; otherwise a holder that once bound the last row would keep the total and
            // the extra margin.
            if (position == mList.size() - 1) {
                clBottom.setVisibility(View.VISIBLE);
                holder.setTextView(R.id.tv_total_price, "￥" + NumberUtil.FormatValue(2, total));
                ViewUtils.setViewMargin(holder.getView(R.id.tv_tc_name), 3, textSize);
            } else {
                clBottom.setVisibility(View.GONE);
                ViewUtils.setViewMargin(holder.getView(R.id.tv_tc_name), 3, 0);
            }
        }
    }
}
