/*
 * Lists vehicles for certification, each row showing an authorization marker, VIN, auth time,
 * model and plate number. A string resource stands in when the VIN, model or plate is empty. The
 * marker shows when the vehicle's customer id differs from the id given at construction. Taps on
 * the content area go to mItemClickListener with the position and the vehicle.
 */
package app.passport.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cy.common.base.BaseRecycleAdapter;
import com.cy.common.base.BaseVH;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.CarStyle;
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo;

public class VehicleCertAdapter extends BaseRecycleAdapter<ReturnDataQueryVehicleInfo> {

    /**
     * equals is called on this value, so with a null id passed to the constructor, binding any
     * non-null vehicle throws.
     */
    private String currentCustomerId;

    public VehicleCertAdapter(Activity activity, String customerId) {
        super(activity);
        currentCustomerId = customerId;
    }

    @Override
    public int getLayout() {
        return R.layout.item_certification_vehicle;
    }

    @Override
    public void onBindViewHolder(
            @NonNull BaseVH viewHolder, final int position) {
        ReturnDataQueryVehicleInfo vehicle = mList.get(position);
        if (vehicle != null) {
            // 是否为本人认证
            boolean equal = currentCustomerId.equals(vehicle.getCustomerId());
            // Hidden for the current customer's own vehicle and shown for anyone else's.
            viewHolder.getImageView(R.id.iv_accredit).setVisibility(equal ? View.GONE : View.VISIBLE);

            String number = TextUtils.isEmpty(vehicle.getVin()) ? mContext.getResources().getString(R.string.cardVin)
                    : vehicle.getVin();
            viewHolder.setTextView(R.id.tv_car_number, number);
            // Vehicles that are not authenticated show a fixed text instead of a time.
            String time = vehicle.isAuth() ? vehicle.getAuthTime() : "未认证";
            viewHolder.setTextView(R.id.tv_car_time, time);

            CarStyle carStyle = vehicle.getCarStyle();

            String carType;
            // Brand and series are joined, and the assignment keeps that text when it is not
            // empty. A null part counts as empty, so the fallback applies only with no carStyle or
            // two empty parts.
            if (carStyle != null && !TextUtils.isEmpty(carType = (carStyle.getBrand() == null ? "" : carStyle.getBrand())
                    + (carStyle.getSerie() == null ? "" : carStyle.getSerie()))) {

            } else {
                carType = mContext.getResources().getString(R.string.cardType);
            }
            viewHolder.setTextView(R.id.tv_car_type, carType);
            // The VIN variable is reused here for the plate number.
            number = vehicle.getNumber();
            number = TextUtils.isEmpty(number) ?
                    mContext.getResources().getString(R.string.cardNumber) :number;
            viewHolder.setTextView(R.id.tv_car_id, number);

            final LinearLayout contentLayout = viewHolder.getViewGrounp(R.id.ll_content);
            // The listener passes the captured contentLayout and this bind's position;
            // mItemClickListener is read at tap time.
            contentLayout.setOnClickListener(

                    new View.OnClickListener(){

                        @Override
                        public void onClick(View v) {
                            if (mItemClickListener != null) {
                                mItemClickListener.onItemSelect(contentLayout, position, mList.get(position));
                            }
                        }
                    }
            );
        }
    }
}
