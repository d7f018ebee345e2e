/*
 * Enclosure inspection form. It shows the enclosure title and icon, builds its inputs with
 * buildAccessoryInputs from the inherited record, and submits the parameters through
 * submitAccessoryDetect.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DetectEnclosureActivity extends DetectBaseActivity{

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_enclosure_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_enclosure;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        // The builder method and the submit call both use the accessory names for this enclosure
        // screen, and they must stay paired.
        return new DetectInputBuilder().buildAccessoryInputs(detectDetails);
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        return ApiServices.couponApi.submitAccessoryDetect(buildParams());
    }
}
