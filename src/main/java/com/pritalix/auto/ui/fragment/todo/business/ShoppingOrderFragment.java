/*
 * Lists a customer's mall orders in a paged refresh list and opens the order details for a tapped
 * row by its trade number. Unlike the store-order lists, it sends the customer id under the key
 * "id" and wraps it with getBody. It keeps that id across re-creation by saving it to the bundle
 * and restoring it.
 */
package com.pritalix.auto.ui.fragment.todo.business;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.todo.business.ShoppingOrderAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.business.ShoppingOrderBean;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;

import java.util.HashMap;

import retrofit2.Call;

//商城订单
public class ShoppingOrderFragment extends RefreshFragment<ShoppingOrderBean> {
    private String customerId;

    public ShoppingOrderFragment() {
    }

    public ShoppingOrderFragment(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The id is read back before super.onCreate so that the base class sees it. The
            // constructor value is the fallback when the bundle lacks the key.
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
        return new ShoppingOrderAdapter(getData());
    }

    @Override
    protected Call<BaseResponse<Page<ShoppingOrderBean>>> createCall() {
        mParameters = new HashMap<>();
        // The request key here is "id" rather than "customerId", so the value must match what
        // getShopOrders expects under that name.
        mParameters.put("id", customerId);
        return ApiServices.todoService.getShopOrders(getBody(mParameters));
    }

    @Override
    protected void onItemClick(int position, ShoppingOrderBean data, View view) {
        // Details are keyed by the trade number, not by an order id.
        OrderDetailsActivity.launch(getContext(),data.getTradeno());
    }
}
