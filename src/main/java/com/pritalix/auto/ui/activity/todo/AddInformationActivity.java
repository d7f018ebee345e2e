/*
 * Loads the car's last detection record for a customer and fills the shared input layout with
 * base-info fields built from it. It then submits the entered values together with the car id and,
 * when one was found, the detection id. initData reads the car id before requestAddInfo so that
 * the lookup carries it. The success and failure paths both end by giving inputLayout a list, so
 * the form appears even when the lookup fails.
 */
package com.pritalix.auto.ui.activity.todo;

import android.text.TextUtils;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.base.CommonInputActivity;
import com.pritalix.auto.model.InputBean;
import com.pritalix.auto.model.todo.detect.AddInfo;

import app.api.ApiServices;
import app.detect.model.DetectInputBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 添加信息
 */
public class AddInformationActivity extends CommonInputActivity {
    public String carId;//车辆记录ID
    public String detectId;//检测信息Id

    @Override
    public void initData() {
        super.initData();
        setConfirmText("保存信息");
        carId = getIntent().getStringExtra("key_card_id");

        requestAddInfo();
    }

    //请求补录信息并填充输入列表
    public final void requestAddInfo() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("customerId", getIntent().getStringExtra("key_custom_id"));
        requestParams.addProperty("carId", carId);
        Call<BaseResponse<AddInfo>> call = ApiServices.carApi.getLastDetectCar(requestParams);
        putCall("addInfo", call);
        call.enqueue(new ResponseCallback<BaseResponse<AddInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<AddInfo> info) {
                        AddInfo addInfo = info.getReturnDataList();
                        if (addInfo != null) {
                            AddInfo.AddInfoDetails details = addInfo.getDetect();
                            if (details != null) {
                                // detectId stays null when there is no record or no detect
                                // details, and createRequest then leaves it out of the request.
                                detectId = details.getId();
                            }
                            // details may be null here as well, the same input as the no-record
                            // branch below.
                            inputList = new DetectInputBuilder()
                                    .buildBaseInfoInputs(details);
                        } else {
                            inputList = new DetectInputBuilder()
                                    .buildBaseInfoInputs(null);
                        }
                        inputLayout.setData(inputList);
                    }

                    @Override
                    public void onFailure(ApiException ae) {
                        // On failure the form is built exactly as for a missing record, so the
                        // user can still fill it in from empty.
                        inputList = new DetectInputBuilder()
                                .buildBaseInfoInputs(null);
                        inputLayout.setData(inputList);
                    }
                });
    }

    @Override
    public ArrayList<InputBean> getInputs() {
        return null;
    }

    @Override
    public Call<BaseResponse<Object>> createRequest() {
        // buildParams from the base class supplies the entered values, and carId is added on top
        // of them.
        JsonObject params = buildParams();
        params.addProperty("carId", carId);
        // The detectId key is only sent when requestAddInfo found an id, so a failed or empty
        // lookup submits without it.
        if (!TextUtils.isEmpty(detectId)) {
            params.addProperty("detectId", detectId);
        }
        return ApiServices.carApi.getDetectBase(params);
    }
}
