/*
 * Lists records from recBuyCarServices filtered by a status number given at construction, and
 * opens the details screen for a tapped item.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import app.adapter2.RecBuyCarAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.RecBuyCarInfo;
import com.pritalix.auto.ui.activity.todo.RecBuyCarDetailsActivity;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 自定义子Fragment
 * 自定义Fragment需要继承自RefreshFragment
 * 每个Fragment分别写不同的数据请求即可
 */
public class RecBuyCarFragment extends RefreshFragment<RecBuyCarInfo> {


    /**
     * Sent as the "status" request parameter. It is kept in the saved-instance bundle because
     * Android rebuilds fragments with the no-argument constructor, which leaves it at 0.
     */
    private int mStatus;

    public RecBuyCarFragment() {
    }

    public RecBuyCarFragment(int status) {
        mStatus = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restored before super.onCreate runs, with the current value as the fallback if the key
        // is missing.
        if (savedInstanceState != null) {
            mStatus = savedInstanceState.getInt("mStatus", mStatus);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mStatus", mStatus);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new RecBuyCarAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<RecBuyCarInfo>>> createCall() {
        // A fresh map is built on each call so the status sent matches mStatus; for example,
        // status 2 becomes "2".
        mParameters = new HashMap<>();
        mParameters.put("status",mStatus+"");

        return ApiServices.recBuyCarServices.getRecList(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, RecBuyCarInfo item, View view) {
        RecBuyCarDetailsActivity.start(getActivity(),item);
    }


}
