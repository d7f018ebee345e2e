/*
 * Car interior inspection form. It provides the car inside title and icon, builds inputs with
 * buildCarInputs from the inherited record, and submits the parameters through submitCarsDetect.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DetectCarInsideActivity extends DetectBaseActivity {

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_car_inside_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_car_inside;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        // Relies on detectDetails, which must already be read from the intent when this runs.
        return new DetectInputBuilder().buildCarInputs(detectDetails);
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        return ApiServices.couponApi.submitCarsDetect(buildParams());
    }
}
