/*
 * Brake system inspection form. It gives the brake title and icon, builds brake inputs from the
 * inherited inspection record, and sends the collected parameters through the brakes submit call.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DetectBrakeActivity extends DetectBaseActivity {

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_brake_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_brake;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        // Relies on detectDetails, which must already be read from the intent when this runs.
        return new DetectInputBuilder().buildBrakeInputs(detectDetails);
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        return ApiServices.couponApi.submitBrakesDetect(buildParams());
    }
}
