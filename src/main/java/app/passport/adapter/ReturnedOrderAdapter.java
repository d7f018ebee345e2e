/*
 * Binds returned orders to card rows showing order time, price and a status tag. Each order with
 * coupon cards gets a nested list backed by a new CouponCardItemAdapter. A tap on the row
 * background goes to mItemClickListener with the position and the order.
 */
package app.passport.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;
import com.pritalix.auto.widget.NoClickConstraintLayout;

import app.util.RecyclerViewHelper;

import java.util.List;

public class ReturnedOrderAdapter extends BaseRecycleAdapter<ReturnedFactoryOrdersBean> {

    /**
     * Overwritten with the current row's layout on each bind, so it only refers to the row bound
     * last.
     */
    private NoClickConstraintLayout clickableLayout;

    public ReturnedOrderAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public int getLayout() {
        return R.layout.item_card_voucher;
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseVH viewHolder, final int position) {
        // A null list or a null item leaves the row as it was.
        if (mList != null && mList.get(position) != null) {
            viewHolder.setTextView(R.id.tv_time, mList.get(position).getOrderTime());
            // Price is the raw prize value after the yuan sign.
            viewHolder.setTextView(R.id.tv_price, "¥" + mList.get(position).getPrize());

            String status;
            int  resId;
            // Status 1 shows the red wait-pay tag, 2 the black completed tag and -1 the gray
            // cancel tag. Any other code falls back to the same text and tag as 2.
            switch (mList.get(position).getStatus()) {
                case 1:
                    status = mContext.getResources().getString(R.string.return_order_status_wait_pay);
                    resId = R.drawable.status_tag_red;
                    break;
                case 2:
                    status = mContext.getResources().getString(R.string.return_order_status_completed);
                    resId = R.drawable.status_tag_black;
                    break;
                case -1:
                    status = mContext.getResources().getString(R.string.return_order_status_cancel);
                    resId = R.drawable.status_tag_gray;
                    break;
                default:
                    status = mContext.getResources().getString(R.string.return_order_status_completed);
                    resId = R.drawable.status_tag_black;
                    break;
            }
            TextView textView = viewHolder.getTextView(R.id.tv_status);
            textView.setText(status);
            textView.setBackgroundResource(resId);

            List<ReturnedFactoryOrdersBean.CouponCard> couponCards = mList.get(position).getCouponCards();
            // The child list is only set up when the order has cards, and a new child adapter is
            // built on each bind. Otherwise the child adapter is cleared.
            if (couponCards != null && couponCards.size() > 0) {
                BaseRecycleAdapter<ReturnedFactoryOrdersBean.CouponCard> tAdapter = new CouponCardItemAdapter(mContext);
                RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.rcl_card);
                RecyclerViewHelper.with(mContext, recyclerView).linear().setAdapter(tAdapter);
                tAdapter.setList(couponCards);
            } else {
                ((RecyclerView) viewHolder.getView(R.id.rcl_card)).setAdapter(null);
            }

            clickableLayout = viewHolder.getView(R.id.cl_item_bg);

            // A fresh listener on each bind captures this row's position, and mItemClickListener
            // is read at tap time. The tapped view is cast back to NoClickConstraintLayout because
            // the listener sits on cl_item_bg.
            clickableLayout.setOnClickListener(

                    new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemSelect((NoClickConstraintLayout) v, position, mList.get(position));
                            }
                        }
                    }
            );
        }
    }
}
