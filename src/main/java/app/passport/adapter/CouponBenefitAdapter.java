/*
 * Binds each coupon benefit to a row showing its title and a validity text. The validate type
 * picks the form of that text: a day count for type 1 and a start-to-end range for type 2.
 */
package app.passport.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.CouponDetailBean;

/**
 * 优惠券详情中权益列表的适配器
 */
public class CouponBenefitAdapter extends BaseRecycleAdapter<CouponDetailBean.BenefitBean> {

    public CouponBenefitAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_coupon_detail_benefit_adapter_layout;
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseVH viewHolder, final int position) {
        CouponDetailBean.BenefitBean benefitBean = mList.get(position);

        TextView nameView = viewHolder.getTextView(R.id.tv_interests_title);
        TextView timeView = viewHolder.getTextView(R.id.tv_interests_date);
        nameView.setText(mList.get(position).getTitle());

        // Any type other than 1 or 2 sets no time text, so the row keeps whatever timeView already
        // held.
        if (benefitBean.getValidateType() == 1) {
            timeView.setText(String.format(mContext.getResources().getString(R.string.coupon_detail_period_days), benefitBean.getValidateDays()));
            // The formatted days text is written first and then replaced, so a day count of
            // Integer.MAX_VALUE shows the no-days string instead of a number.
            if (Integer.MAX_VALUE == benefitBean.getValidateDays()) {
                timeView.setText(R.string.coupon_detail_period_no_days);
            }
        }
        else if (benefitBean.getValidateType() == 2) {
            timeView.setText(String.format(mContext.getResources().getString(R.string.return_order_effective_data),
                    benefitBean.getStartTime(), benefitBean.getEndTime()));
        }

    }
}
