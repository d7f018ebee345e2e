/*
 * Pages write-off records for the current user and opens a record's details when it is tapped.
 * mType chooses which filter the list request carries. It is saved in onSaveInstanceState and read
 * back in onCreate, so a recreated fragment keeps its filter.
 */
package com.pritalix.auto.ui.fragment.manager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.manager.WriteOffRecordAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.manager.WriteOffInfo;
import com.pritalix.auto.ui.activity.manager.WriteOffDetailsActivity;

import java.util.HashMap;

import retrofit2.Call;

public class WriteOffRecordFragment extends RefreshFragment<WriteOffInfo> {

    /**
     * 1 and 2 select filters in createCall. 0, which is the default from the no-arg constructor,
     * and any other value send only the user id.
     */
    private int mType;

    public WriteOffRecordFragment() {
    }

    public WriteOffRecordFragment(int type) {
        this.mType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before the base onCreate runs. The current value is the fallback when the
            // key is absent.
            mType = savedInstanceState.getInt("mType", mType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mType", mType);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new WriteOffRecordAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<WriteOffInfo>>> createCall() {
        // A fresh map on every call keeps filters from an earlier type out of the request.
        mParameters = new HashMap<>();
        mParameters.put("userId", SPUtils.getInstance().getString("user_id"));
        switch (mType) {
            case 1:
                mParameters.put("isfirmpublish", "1");
                break;
            case 2:
                mParameters.put("isfirmpublish", "0");
                mParameters.put("status", "2");
                break;
        }
        return ApiServices.managerServices.getWriteOffRecordList(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, WriteOffInfo item, View itemView) {
        WriteOffDetailsActivity.start(mContext, item);
    }
}
