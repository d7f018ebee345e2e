/*
 * Battery system inspection form. It supplies the battery title and icon, builds its inputs from
 * the inherited inspection record, and submits the collected parameters to the battery endpoint.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DetectBatteryActivity extends DetectBaseActivity {

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_battery_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_battery;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        // Relies on detectDetails, so the record must already be read from the intent when this
        // runs.
        return new DetectInputBuilder().buildBatteryInputs(detectDetails);
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        return ApiServices.couponApi.submitBatteryDetect(buildParams());
    }
}
