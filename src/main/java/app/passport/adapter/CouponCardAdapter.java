/*
 * Binds purchased coupon cards into the order-detail row layout that OrderPriceAdapter also uses.
 * Each row gets a fixed voucher icon loaded through Glide, the price, the title with a left
 * margin, and the count as "x n". The bottom total block is always hidden.
 */
package app.passport.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.BuyCouponCard;

import app.util.CommonUtils;

public class CouponCardAdapter extends BaseRecycleAdapter<BuyCouponCard> {

    public CouponCardAdapter(Activity activity) {
        super(activity);
        CommonUtils.dpToPx(10.0F);
    }

    @Override
    public int getLayout() {
        return R.layout.item_order_detial;
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseVH viewHolder, final int position) {
        BuyCouponCard couponCard = mList.get(position);
        // A null entry binds nothing.
        if (couponCard != null) {
            ImageView imageView = viewHolder.getView(R.id.iv_icon);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(
                    mContext.getResources().getDrawable(R.drawable.ic_svg_store_card_voucher)).into(imageView);

            double price = couponCard.getPrice();
            String title = couponCard.getTitle();
            int number = couponCard.getNumber();
            ConstraintLayout constraintLayout = (ConstraintLayout) viewHolder.getViewGrounp(R.id.cl_bottom);
            // The price is joined using the default double text, so 12.5 shows "￥12.5" and 12
            // shows "￥12.0".
            viewHolder.setTextView(R.id.tv_single_price, "￥"+price);
            TextView tvTcName = viewHolder.getTextView(R.id.tv_tc_name);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvTcName.getLayoutParams();
            // Layout margins are in pixels, so this is 20 px on any screen density, and it is set
            // again on every bind.
            params.leftMargin = 20;
            tvTcName.setLayoutParams(params);
            viewHolder.setTextView(R.id.tv_tc_name, title);
            viewHolder.setTextView(R.id.tv_count, "x " + number);
            // Hidden on every row, since this list carries no total, unlike the last row of
            // OrderPriceAdapter.
            constraintLayout.setVisibility(View.GONE);
        }
    }
}
