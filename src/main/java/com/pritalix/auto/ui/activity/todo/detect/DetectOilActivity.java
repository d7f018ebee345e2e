/*
 * Oil inspection form. It provides the oil title and icon, builds its inputs with buildFluidInputs
 * from the inherited record, and submits the collected parameters through submitLiquidDetect.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.BaseResponse;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;

import java.util.ArrayList;

import retrofit2.Call;

public class DetectOilActivity extends DetectBaseActivity {

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_oil_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_oil;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        // The fluid builder is paired with the liquid submit call. Both rely on detectDetails
        // having been read from the intent.
        return new DetectInputBuilder().buildFluidInputs(detectDetails);
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        return ApiServices.couponApi.submitLiquidDetect(buildParams());
    }
}
