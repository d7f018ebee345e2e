/*
 * Cloud-store tab screen with three tabs: a product list and two OrderDeliverFragment instances
 * built with 1 and 2. The titles start as plain text. loadOrderCounts replaces them with titles
 * that carry order counts, and it runs after initData and on every EventBus message with code 119
 * or 114. Registration in onCreate and unregistration in onDestroy bound when those messages
 * arrive.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.CloudOrderNum;
import com.pritalix.auto.ui.activity.common.TabActivity;

import app.detect.model.UserInfoCache;
import app.mellelor.fragment.ProductListFragment;
import app.mellelor.fragment.OrderDeliverFragment;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiServices;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云店界面
 */

public class MelleLorActivity extends TabActivity {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage msg) {
        if (msg == null) return;
        // Codes 119 and 114 both refresh the counts, and any other code is ignored.
        switch (msg.getCode()){
            case 119:
            case 114: {
                loadOrderCounts();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister(this) in onDestroy. handleEvent only receives codes between these
        // two calls.
        EventBus.getDefault().register(mContext);
    }

    @Override
    public void initData() {
        super.initData();
        // The offscreen page limit is updated before the first count request.
        updateOffscreenLimit();
        loadOrderCounts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public List<Fragment> createFragments() {
        // The order here must match createTitles, because index 0 is "全部", 1 is "待发货" and 2 is
        // "待提货".
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProductListFragment());
        // The fragment with 1 sits at the "待发货" index, and the one with 2 at the "待提货" index.
        fragments.add(new OrderDeliverFragment(null, 1));
        fragments.add(new OrderDeliverFragment(null, 2));
        return fragments;
    }

    @Override
    public List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待发货");
        titles.add("待提货");
        return titles;
    }

    private void loadOrderCounts(){
        JsonObject params = new JsonObject();
        // Counts are requested for the current user's id.
        params.addProperty("userId", UserInfoCache.getInstance().getCurrentUser().getUserId());
        ApiServices.staffApi.getOrderNum(params).enqueue(new ResponseCallback<BaseResponse<CloudOrderNum>>() {
            @Override
            public void onSuccess(BaseResponse<CloudOrderNum> response) {
                // A missing payload leaves the old titles. The dfh count goes to tab 1 and the
                // dth count to tab 2.
                if (response == null || response.getReturnDataList() == null) return;
                // Example: a dfh count of 3 and a dth count of 0 give the titles "全部", "待发货(3)"
                // and "待提货(0)".
                int payResultLogisticNum = response.getReturnDataList().getDfhNumAll();
                int payResultSeaNum = response.getReturnDataList().getDthNumAll();
                setTitles(new String[]{"全部",
                        "待发货(" + payResultLogisticNum + ")", "待提货(" + payResultSeaNum + ")"});
            }

            @Override
            public void onFailure(ApiException e) {
                // Failure shows a toast, and the titles stay as they were.
                showToast(getString(R.string.cloud_error_number));
            }
        });
    }
}
