/*
 * Lists a customer's store orders of type "1" and opens a returned-order detail activity when a
 * row is tapped. The customer id comes from the constructor. It is written to the saved-state
 * bundle and read back in onCreate, so createCall still has it after Android rebuilds the fragment
 * through the no-argument constructor.
 */
package com.pritalix.auto.ui.fragment.todo.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.todo.business.ReturnedFactoryOrdersAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryOrderDetialActivity;

import java.util.HashMap;

import retrofit2.Call;

//返厂件
public class ReturnedFactoryOrdersFragment extends RefreshFragment<ReturnedFactoryOrdersBean> {
    private String customerId;
    /**
     * Android uses this constructor when it re-creates the fragment, and customerId stays null
     * until onCreate restores it from the bundle.
     */
    public ReturnedFactoryOrdersFragment() {
    }

    public ReturnedFactoryOrdersFragment(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This runs before super.onCreate so that any loading the base class starts already
            // sees the restored id. The current value is the fallback when the key is absent.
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
    public RecyclerView.Adapter createAdapter() {
        return new ReturnedFactoryOrdersAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<ReturnedFactoryOrdersBean>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("customerId", customerId);
        mParameters.put("type", "1");
        return ApiServices.todoService.getStoreOrders(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, ReturnedFactoryOrdersBean data, View view) {
        // The detail screen receives both the order id and the customer id, plus two fixed integer
        // extras that are both set to 1.
        Intent intent = new Intent(mContext, ReturnedFactoryOrderDetialActivity.class);
        intent.putExtra("orderId",data.getOrderId());
        intent.putExtra("customerId",customerId);
        intent.putExtra("entranceType",1);
        intent.putExtra("key_jump_home_type",1);
        startActivity(intent);
    }
}
