/*
 * Binds each vehicle record into an item_card_voucher row: an authorization marker, the VIN, the
 * authentication time, the car model and the plate number. Each text falls back to a string
 * resource, or to "未认证", when its value is missing. The customer id given at construction decides
 * whether the marker shows, and taps on the content area go to the base adapter's item listener.
 */
package com.pritalix.auto.adapter.todo.business;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.CarStyle;
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo;

/**
 * description :认证车辆列表
 */

public class CertificationVehicleAdapter extends BaseRecycleAdapter<ReturnDataQueryVehicleInfo> {
    /**
     * Compared against each record's customer id during binding. equals is called on this field,
     * so it has to be non-null.
     */
    private String mCustomerId;

    public CertificationVehicleAdapter(Activity context, String mCustomerId) {
        super(context);
        this.mCustomerId = mCustomerId;
    }

    @Override
    protected int getLayout() {
        return R.layout.item_card_voucher;
    }

    @Override
    public void onBindViewHolder(BaseVH holder, final int position) {
        ReturnDataQueryVehicleInfo data = mList.get(position);
        if (data == null) {
            return;
        }
        //是否授权
        boolean isMine = mCustomerId.equals(data.getCustomerId());
        // The marker is hidden when the record belongs to this customer and shown otherwise. A
        // record whose customer id is null therefore shows the marker.
        holder.getImageView(R.id.iv_accredit).setVisibility(isMine ? View.GONE : View.VISIBLE);

        //VIN码
        String vin = data.getVin();
        if (TextUtils.isEmpty(vin)) {
            holder.setTextView(R.id.tv_car_price, mContext.getResources().getString(R.string.cardVin));
        } else {
            holder.setTextView(R.id.tv_car_price, vin);
        }
        //认证时间
        if (data.isAuth()) {
            String authTime = data.getAuthTime();
            holder.setTextView(R.id.tv_car_id, authTime);
        } else {
            holder.setTextView(R.id.tv_car_id, "未认证");
        }
        //车型
        CarStyle carStyle = data.getCarStyle();
        if (carStyle != null) {
            // A null part counts as empty, so a null brand and serie reach the fallback.
            String cartype = (carStyle.getBrand() == null ? "" : carStyle.getBrand())
                    + (carStyle.getSerie() == null ? "" : carStyle.getSerie());
            // For example, brand "X" with a null serie gives "X" and displays it, while both parts
            // empty falls back to the resource text.
            if (TextUtils.isEmpty(cartype)) {
                holder.setTextView(R.id.tv_car_number, mContext.getResources().getString(R.string.cardType));
            } else {
                holder.setTextView(R.id.tv_car_number, cartype);
            }
        } else {
            // A missing carStyle falls back to the same resource text as an empty brand and serie.
            holder.setTextView(R.id.tv_car_number, mContext.getResources().getString(R.string.cardType));
        }
        //车牌号码
        String number = data.getNumber();
        if (TextUtils.isEmpty(number)) {
            holder.setTextView(R.id.tv_car_time, mContext.getResources().getString(R.string.cardNumber));
        } else {
            holder.setTextView(R.id.tv_car_time, number);
        }

        LinearLayout ll_content = holder.getViewGrounp(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Passes ll_content itself, not the clicked view argument, together with the
                    // position captured at bind time.
                    mItemClickListener.onItemSelect(ll_content, position, mList.get(position));
                }
            }
        });
    }
}
