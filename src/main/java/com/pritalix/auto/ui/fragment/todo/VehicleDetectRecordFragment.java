/*
 * Shows every detection record for one vehicle and customer from a single unpaged request, with
 * refresh and load-more turned off. The vehicle id, customer id and car style come from the
 * constructor, and the style is passed to the adapter. Tapping a record opens a web screen for its
 * service id, titled with the detection result.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.WebActivity;
import com.cy.common.ui.fragment.RefreshFragment;
import app.adapter2.DetectRecordAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.detect.DetectResult;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;

// 车辆检测记录 Fragment
public class VehicleDetectRecordFragment extends RefreshFragment<DetectResult> {

    private String mCarStyle;
    private String mVehicleId;
    private String mCustomerId;

    public VehicleDetectRecordFragment(String vehicleId, String customerId, String style) {
        mVehicleId = vehicleId;
        mCustomerId = customerId;
        mCarStyle = style;
    }

    @Override
    public void initData() {
        super.initData();
        // NONE because loadPage asks once for the whole list and has no paging.
        setRefreshMode(RefreshType.NONE);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new DetectRecordAdapter(getData(), mCarStyle);
    }

    @Override
    public Call<BaseResponse<Page<DetectResult>>> createCall() {
        // No paged call; the overridden loadPage makes the request instead.
        return null;
    }

    @Override
    public void loadPage(int requestId) {
        JsonObject body = new JsonObject();
        body.addProperty("carId", mVehicleId);
        body.addProperty("customerId", mCustomerId);

        Call<BaseResponse<List<DetectResult>>> recordsCall = ApiServices.vehicleDetectServices.getRecords(body);
        putCall("getRecords", recordsCall);
        recordsCall.enqueue(new ResponseCallback<BaseResponse<List<DetectResult>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DetectResult>> data) {
                List<DetectResult> detectResults = data.getReturnDataList();
                if (detectResults != null && detectResults.size() > 0) {
                    // Rows are appended to whatever getData already holds.
                    getData().addAll(detectResults);
                    showCurrentData();
                } else {
                    // An empty or missing list shows an error message with the reload button
                    // hidden.
                    showError("没有记录哦～");
                    placeHolder.setReloadBtnVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // On failure, the exception's message is shown as the error text.
                showError(e.getMessage());
            }
        });
    }

    @Override
    public void onItemClick(int position, DetectResult item, View view) {
        //点击查看详情
        Intent intent = new Intent(mContext, WebActivity.class);
        // The service id fills the single %s slot in the report address.
        String checkUrl = String.format("https://member.example/weixin/services/%s/testreport", item.getServiceId());
        intent.putExtra("web_url", checkUrl);
        intent.putExtra("web_title", "车辆检测结果");
        startActivity(intent);
    }


}
