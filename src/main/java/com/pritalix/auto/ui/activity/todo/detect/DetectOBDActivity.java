/*
 * OBD inspection form. It supplies the OBD title and icon, builds its inputs with
 * buildPowerSystemInputs from the inherited record, and submits the collected parameters through
 * submitObdDetect.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DetectOBDActivity extends DetectBaseActivity {

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_obd_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_obd;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        // The builder here is the power system one, paired with the OBD submit call.
        return new DetectInputBuilder().buildPowerSystemInputs(detectDetails);
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        return ApiServices.couponApi.submitObdDetect(buildParams());
    }
}
