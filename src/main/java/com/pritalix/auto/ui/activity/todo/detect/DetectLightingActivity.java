/*
 * Lighting system inspection form. It gives the lighting title and icon, builds its inputs with
 * buildLightInputs from the inherited record, and submits the parameters through
 * submitLightDetect.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DetectLightingActivity extends DetectBaseActivity {

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_lighting_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_lighting;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        // Relies on detectDetails, which must already be read from the intent when this runs.
        return new DetectInputBuilder().buildLightInputs(detectDetails);
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        return ApiServices.couponApi.submitLightDetect(buildParams());
    }
}
