/*
 * Lists today's store product orders with status "0", sending a request body built from a fresh
 * parameter map on each call. A tapped row opens order details by its trade number.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.todo.StoreGoodsAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 门店产品订单（今日）
 */
public class StoreGoodsFragment extends RefreshFragment<StoreOrderInfo> {


    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new StoreGoodsAdapter(getData());
    }

    @Override
    protected Call<BaseResponse<Page<StoreOrderInfo>>> createCall() {
        mParameters = new HashMap<>();
        // isToday "1" marks the today-only request; StoreOrderFragment sends "0" to the getOrders
        // endpoint instead.
        mParameters.put("isToday", "1");
        mParameters.put("status", "0");

        return ApiServices.storeOrderServices.getStoreOrders(getBody(mParameters));
    }

    @Override
    protected void onItemClick(int position, StoreOrderInfo item, View view) {
        OrderDetailsActivity.launch(getContext(), item.getTradeno());
    }



}
