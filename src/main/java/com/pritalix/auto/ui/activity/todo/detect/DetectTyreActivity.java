/*
 * Tyre inspection form whose inputs depend on a brand list fetched from the server. initData shows
 * loading and starts that request. Whether it succeeds or fails, the callback builds the tyre
 * inputs from the inspection record and hands them to the input layout, so getInputs supplies
 * nothing up front.
 */
package com.pritalix.auto.ui.activity.todo.detect;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.InputBean;
import com.pritalix.auto.model.todo.detect.TyreBrandInfo;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DetectTyreActivity extends DetectBaseActivity {

    public final void loadTyreBrands() {
        JsonObject params = new JsonObject();
        params.addProperty("keyword", "tirebrand");
        Call<BaseResponse<List<TyreBrandInfo>>> call = ApiServices.couponApi.getTyreBrands(params);
        // The call is registered under the key "getTireBrand" before it is enqueued.
        putCall("getTireBrand", call);
        call.enqueue(new ResponseCallback<BaseResponse<List<TyreBrandInfo>>>() {

            @Override
            public void onSuccess(BaseResponse<List<TyreBrandInfo>> baseResponse) {
                // Both callbacks leave the loading state, so the form appears whether or not the
                // brands arrived.
                switchLayout(PlaceHolderView.State.COMPLETE);
                DetectInputBuilder builder = new DetectInputBuilder();
                inputList = builder.buildTireInputs(detectDetails, baseResponse.getReturnDataList());
                inputLayout.setData(inputList);
            }

            @Override
            public void onFailure(ApiException e) {
                switchLayout(PlaceHolderView.State.COMPLETE);
                // Build the form without brand choices when the brand list can't be loaded
                DetectInputBuilder builder = new DetectInputBuilder();
                inputList = builder.buildTireInputs(detectDetails, null);
                inputLayout.setData(inputList);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Loading is shown before the request starts, and either callback clears it.
        showLoading(true);
        loadTyreBrands();
    }

    @Override
    public int getTitleRes() {
        return R.string.vehicle_detection_tyre_system;
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_detect_tyre;
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        // This is null because the tyre inputs are known only after the brand request finishes in
        // loadTyreBrands.
        return null;
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        // Submission uses the tyre endpoint with whatever inputs the callback placed in inputList.
        return ApiServices.couponApi.submitTireDetect(buildParams());
    }
}
