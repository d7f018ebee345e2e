/*
 * Shows one vehicle's maintenance details together with its owner, and offers two entries: adding
 * information and the vehicle's detection records. The host fills the view through the two setData
 * overloads, setIds and setType. The ids and the full car name stored by these calls are what the
 * click handler passes on to the next screens. setIds should be called before any tap, or the
 * screens that open receive null ids.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.CarInfo;
import com.pritalix.auto.model.todo.CustomerInfo;
import com.pritalix.auto.ui.activity.todo.AddInformationActivity;
import com.pritalix.auto.ui.activity.todo.detect.VehicleDetectRecordActivity;

public class MaintainDetailsLayout extends FrameLayout implements View.OnClickListener {

    public UserInfoItem userInfoItem;
    public TextView vin, carType, carNumber, writeOffPeople, authTime;
    public CommonItem addInfoItem;

    /**
     * Written by setData(CarInfo) and setIds and read only in onClick, so a tap uses the values
     * from the latest calls.
     */
    public String cardId, customId, carFullName;

    public MaintainDetailsLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaintainDetailsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_maintain_details, this);
        userInfoItem = view.findViewById(R.id.userInfoItem);
        vin = view.findViewById(R.id.tv_vin);
        carType = view.findViewById(R.id.tv_car_type);
        carNumber = view.findViewById(R.id.tv_car_number);
        writeOffPeople = view.findViewById(R.id.tv_write_off_people);
        authTime = view.findViewById(R.id.tv_auth_time);
        addInfoItem = view.findViewById(R.id.ci_add_info);
        addInfoItem.setOnClickListener(this);
        view.findViewById(R.id.ci_check_record).setOnClickListener(this);//检测记录
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ci_add_info:
                intent = new Intent(getContext(), AddInformationActivity.class);
                intent.putExtra("key_custom_id", customId);
                intent.putExtra("key_card_id", cardId);
                getContext().startActivity(intent);
                break;
            case R.id.ci_check_record:
                // carFullName stays null until setData(CarInfo) receives a non-null car.
                VehicleDetectRecordActivity.launch(getContext(), cardId, customId, carFullName);
                break;
        }
    }

    public void setData(CarInfo carInfo) {
        // Null input returns early and leaves the previous texts and carFullName unchanged.
        if (carInfo == null) return;
        // Joins brand, series and invoice vehicle name with single spaces and uses empty text for
        // missing parts; for example, brand "A", no series and name "C" give "A  C" with two
        // spaces.
        carFullName = String.format("%s %s %s",
                TextUtils.isEmpty(carInfo.getBrand()) ? "" : carInfo.getBrand(),
                TextUtils.isEmpty(carInfo.getSerie()) ? "" : carInfo.getSerie(),
                TextUtils.isEmpty(carInfo.getInvoicevhcname()) ? "" : carInfo.getInvoicevhcname());
        vin.setText(carInfo.getVin());
        // The type line joins brand and series with no separator, unlike carFullName.
        carType.setText((TextUtils.isEmpty(carInfo.getBrand()) ? "" : carInfo.getBrand())
                + (TextUtils.isEmpty(carInfo.getSerie()) ? "" : carInfo.getSerie()));
        carNumber.setText(carInfo.getNumber());
        writeOffPeople.setText(String.format("购车时间：%s", carInfo.getSalesdate()));
        authTime.setText(String.format("认证时间：%s", carInfo.getAuthtime()));
    }

    public void setData(CustomerInfo customerInfo) {
        if (customerInfo == null) return;
        userInfoItem.setName(customerInfo.getCustomerName());
        userInfoItem.setLevel(customerInfo.getCustomerLeaveName());
        userInfoItem.setPhone(customerInfo.getCustomerMobile());
        userInfoItem.setUserImg(customerInfo.getCustomerHeading());
    }

    public void setIds(String cardId, String customId) {
        this.cardId = cardId;
        this.customId = customId;
    }

    /**
     * type 为 1 时隐藏用户信息，否则隐藏补充信息入口
     */
    public void setType(int type) {
        // Type 1 hides the user info block, and any other value hides the add-info entry. Nothing
        // here restores visibility, so a second call with a different type leaves both hidden.
        View view = type == 1 ? userInfoItem : addInfoItem;
        view.setVisibility(GONE);
    }
}
