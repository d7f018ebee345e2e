/*
 * Shows the full, paged list of store activities, ten per page, built on RefreshFragment. The base
 * class's page counter and getData() list feed the request and the adapter. Taps follow the same
 * rule as the dashboard: contentType 2 opens the href in a web page, and anything else launches
 * the activity through the mini program launcher.
 */
package com.pritalix.auto.ui.fragment.mellelor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.activity.WebActivity;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.mellelor.ShopActivityAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import app.detect.model.MiniProgramLauncher;
import com.pritalix.auto.model.mellelor.StoreActivityBean;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 云店活动列表
 */
public class ShopActivityFragment extends RefreshFragment<StoreActivityBean> {

    @Override
    public void onItemClick(int position, StoreActivityBean item, View view) {
        if (item.getContentType() == 2) {
            WebActivity.start(mContext, "云店活动", item.getHref());
        } else {
            MiniProgramLauncher.getInstance().launchActivityPage(mContext, item.getId());
        }
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter wraps the base class's data list, so items the base class adds to that list
        // are what the adapter shows.
        return new ShopActivityAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<StoreActivityBean>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        // This passes "-1" for showStatus, where the dashboard passes "1", and it uses the base
        // class's page in place of a fixed first page.
        mParameters.put("showStatus", "-1");
        mParameters.put("page", page + "");
        mParameters.put("limit", 10 + "");
        return ApiServices.todoService.getStoreActivity(mParameters);
    }
}
