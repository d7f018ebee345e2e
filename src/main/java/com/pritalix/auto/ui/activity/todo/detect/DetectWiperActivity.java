/*
 * Wiper inspection form. It supplies the wiper title and icon, builds its inputs with
 * buildRainInputs from the inherited inspection record, and submits the collected parameters
 * through the matching submitRainDetect call.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DetectWiperActivity extends DetectBaseActivity {

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_wiper_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_wiper;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        DetectInputBuilder builder = new DetectInputBuilder();
        // Relies on detectDetails, so the record must already be read from the intent when this
        // runs.
        return builder.buildRainInputs(detectDetails);
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        return ApiServices.couponApi.submitRainDetect(buildParams());
    }
}
