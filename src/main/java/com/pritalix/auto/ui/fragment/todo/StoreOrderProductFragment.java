/*
 * Lists the orders of one product in one status, both given at construction and sent as productId
 * and status on each request. The same status is also passed to the adapter, and a tapped row
 * opens order details by its trade number.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.todo.StoreProductOrderAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 按产品查看此产品的所有订单
 */
public class StoreOrderProductFragment extends RefreshFragment<StoreOrderInfo> {

    private String mProductId;
    private int mStatus;

    public StoreOrderProductFragment(String productId, int status) {
        mProductId = productId;
        mStatus = status;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new StoreProductOrderAdapter(getData(), mStatus);
    }

    @Override
    protected Call<BaseResponse<Page<StoreOrderInfo>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("isToday", "0");
        // The status is sent as text; for example, 1 becomes "1". The same number goes to
        // StoreProductOrderAdapter in createAdapter.
        mParameters.put("status", mStatus + "");
        mParameters.put("productId", mProductId);

        return ApiServices.storeOrderServices.getStoreOrders(getBody(mParameters));
    }

    @Override
    protected void onItemClick(int position, StoreOrderInfo item, View view) {
        OrderDetailsActivity.launch(getContext(), item.getTradeno());
    }


}
