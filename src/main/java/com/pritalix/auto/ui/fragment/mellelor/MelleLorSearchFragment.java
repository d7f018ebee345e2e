/*
 * Lists the cloud-store orders of one customer for the current store. The customer id comes from
 * the constructor and is written to the saved-state bundle, then read back in onCreate, so it
 * survives recreation. Each request pairs that id with the current user's agent id, sent as
 * userId. Tapping a row opens the order details with the row's id and deliver status.
 */
package com.pritalix.auto.ui.fragment.mellelor;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.mellelor.MelleLorSearchAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.model.mellelor.CloudOrderDetailsBean;
import com.pritalix.auto.ui.activity.mellelor.CloudOrderDetailsActivity;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 云店订单搜索
 */
public class MelleLorSearchFragment extends RefreshFragment<CloudOrderDetailsBean> {

    /**
     * Set through the constructor and restored from the saved state in onCreate. It limits the
     * order list to this customer.
     */
    private String customerId;

    public MelleLorSearchFragment(){
    }

    public MelleLorSearchFragment(String customerId){
      this.customerId = customerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A saved value replaces the field; the current value is kept only when the key is
            // missing.
            customerId = savedInstanceState.getString("customerId", customerId);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("customerId", customerId);
    }


    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new MelleLorSearchAdapter(getData());
    }

    @Override
    protected Call<BaseResponse<Page<CloudOrderDetailsBean>>> createCall() {
        mParameters = new HashMap<>();
        String currentStoreId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        // With the no-argument constructor and no saved state, customerId stays null and is put
        // into the map as null.
        mParameters.put("customerId",customerId);
        mParameters.put("userId",currentStoreId);
        return ApiServices.todoService.getYdOrderList(getBody(mParameters));
    }

    @Override
    protected void onItemClick(int position, CloudOrderDetailsBean orderDeliverBean, View view) {
        CloudOrderDetailsActivity.launch(getContext(), String.valueOf(orderDeliverBean.getId()),orderDeliverBean.getDeliverStatus());
    }
}
