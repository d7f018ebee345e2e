/*
 * Shows the detection results for one car and customer as a single unpaged list, and opens a
 * result's test report in a web screen when it is tapped. loadPage posts carId and customerId
 * through couponApi, registers the call under the key getRecords with putCall, and appends the
 * returned items. serviceId is not sent and only reaches the adapter. initData sets the refresh
 * mode to NONE.
 */
package app.todo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.WebActivity;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.todo.detect.DetectResult;

import app.adapter2.DetectRecordAdapter;
import app.api.ApiServices;
import app.util.config.ConfigHolder;
import com.google.gson.JsonObject;

import java.util.List;

import retrofit2.Call;

public class DetectFragment extends RefreshFragment<DetectResult> {
    public String carId;
    public String customerId;
    public String serviceId;

    public DetectFragment() {
    }

    public DetectFragment(String carId, String customerId, String serviceId) {
        this.carId = carId;
        this.customerId = customerId;
        this.serviceId = serviceId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // getString with a default keeps the constructor value when the bundle lacks the key.
            carId = savedInstanceState.getString("carId", carId);
            customerId = savedInstanceState.getString("customerId", customerId);
            serviceId = savedInstanceState.getString("serviceId", serviceId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("carId", carId);
        outState.putString("customerId", customerId);
        outState.putString("serviceId", serviceId);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new DetectRecordAdapter(getData(), serviceId);
    }

    @Override
    public Call<BaseResponse<Page<DetectResult>>> createCall() {
        // Returns null because loadPage builds and enqueues its own call.
        return null;
    }

    @Override
    public void loadPage(int page) {
        // The page argument is not sent, so each request asks for the whole list.
        JsonObject params = new JsonObject();
        params.addProperty("carId", carId);
        params.addProperty("customerId", customerId);
        Call<BaseResponse<List<DetectResult>>> call = ApiServices.couponApi.getDetectList(params);
        putCall("getRecords", call);
        call.enqueue(new ResponseCallback<BaseResponse<List<DetectResult>>>() {
            @Override
            public void onSuccess(BaseResponse<List<DetectResult>> response) {
                List<DetectResult> data = response.getReturnDataList();
                if (data != null && data.size() > 0) {
                    // Results are added to whatever the list already holds; nothing here clears it
                    // first.
                    getData().addAll(data);
                    showCurrentData();
                } else {
                    // An empty or null result uses the error placeholder with its reload button
                    // hidden.
                    showError("没有记录哦～");
                    placeHolder.setReloadBtnVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                showError(e.getMessage());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        setRefreshMode(RefreshType.NONE);
    }

    @Override
    public void onItemClick(int position, DetectResult item, View view) {
        Intent intent = new Intent(mContext, WebActivity.class);
        // The report address is formatted with the tapped item's service id and passed through
        // ConfigHolder.portalUrl before it goes to WebActivity under the web_url extra.
        String url = ConfigHolder.portalUrl(String.format("https://portal.example/weixin/services/%s/testreport", item.getServiceId()));
        intent.putExtra("web_url", url);
        intent.putExtra("web_title", "车辆检测结果");
        startActivity(intent);
    }
}
