/*
 * Lists the coupon cards of a returned order as child rows with title and count;
 * ReturnedOrderAdapter builds one of these for each order row that has cards.
 */
package app.passport.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;

/**
 * 退货单中优惠券的卡包列表
 */
public class CouponCardItemAdapter extends BaseRecycleAdapter<ReturnedFactoryOrdersBean.CouponCard> {

    public CouponCardItemAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_child_card_voucher;
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseVH viewHolder, final int position) {
        // Only the first card hides its divider line; later cards show the line.
        if (position == 0) {
            // Both branches set visibility because a recycled first row could otherwise keep the
            // state of a later one.
            viewHolder.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
        viewHolder.setTextView(R.id.tv_cs_title, mList.get(position).getTitle());
        // The count follows a fixed label text, so a count of 2 shows as the label plus "2".
        viewHolder.setTextView(R.id.tv_cs_num, "数量：" + mList.get(position).getNumber());
    }
}
