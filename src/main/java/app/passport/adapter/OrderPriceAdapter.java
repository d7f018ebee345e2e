/*
 * Binds order line items to rows showing a computed line amount, name and count. The amount
 * combines unit price, quantity and a service fee according to the item's service price type. Only
 * the last row shows the bottom block. Its total is the string passed with setListWithTotal, not a
 * sum of the rows.
 */
package app.passport.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ListData;

import app.util.CommonUtils;
import app.util.Logger;
import com.cy.common.utils.NumberUtil;
import app.util.ViewUtils;

import java.util.List;

public class OrderPriceAdapter extends BaseRecycleAdapter<ListData> {

    /**
     * 14 dp converted to pixels once and used as a margin on the name of the last row.
     */
    private final int spacing;
    private String totalAmount;

    public OrderPriceAdapter(Activity activity) {
        super(activity);
        spacing = CommonUtils.dpToPx(14.0F);
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_detial;
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseVH viewHolder, final int position) {
        ListData listData = mList.get(position);
        if (listData != null) {

            double pprice = listData.getPprice();
            String name = listData.getName();
            String pnumber = listData.getPnumber();

            ConstraintLayout constraintLayout = (ConstraintLayout) viewHolder.getViewGrounp(R.id.cl_bottom);
            // Items with a unit price of zero or less keep this text and skip the calculation.
            String tempPrice = "0.00";
            double amountDouble = 0;
            //商品最小单元金额
            if (pprice > 0) {
                try {
                    // An empty count is treated as 0, which also makes the row show "x 0".
                    if (TextUtils.isEmpty(pnumber)) {
                        pnumber = "0";
                    }
                    // A count that is not an integer throws here; the catch logs it and the amount
                    // stays 0.
                    int number = Integer.parseInt(pnumber);
                    int servicepricetype = listData.getServicepricetype();
                    Logger.log("name--->" + servicepricetype);
                    //附加的服务费用
                    double serviceprice = listData.getServiceprice();
                    // With price 10, count 3 and fee 5: type 0 gives 30, type 1 adds the fee once
                    // for 35, and type 2 adds it per unit for 45. Any other type leaves 0.
                    switch (servicepricetype) {
                        case 0:
                            amountDouble = pprice * number;
                            break;
                        case 1:
                            amountDouble = pprice * number + serviceprice;
                            break;
                        case 2:
                            amountDouble = (pprice + serviceprice) * number;
                            break;
                    }

                } catch (Exception e) {
                    Logger.log("计算最终的费用异常：" + e.getMessage());
                }
                tempPrice = NumberUtil.FormatValue(2, amountDouble);
            }

            viewHolder.setTextView(R.id.tv_single_price, tempPrice);
            viewHolder.setTextView(R.id.tv_tc_name, name);
            viewHolder.setTextView(R.id.tv_count, "x " + pnumber);
            // Both branches set visibility since rows are recycled.
            if (position == mList.size() - 1) {
                constraintLayout.setVisibility(View.VISIBLE);
                // The negated comparison sends zero, negative and NaN totals to the zero text.
                if (TextUtils.isEmpty(totalAmount) || !(Double.parseDouble(totalAmount) > 0)) {
                    viewHolder.setTextView(R.id.tv_total_amount, "￥ 0.00");
                } else {
                    viewHolder.setTextView(R.id.tv_total_amount, "￥" + NumberUtil.FormatValue(2, totalAmount));
                }
                ViewUtils.setViewMargin(viewHolder.getView(R.id.tv_tc_name), 3, spacing);

            } else {
                constraintLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setListWithTotal(List<ListData> dataList, String totalAmount) {
        super.setList(dataList);
        this.totalAmount = totalAmount;
    }
}
