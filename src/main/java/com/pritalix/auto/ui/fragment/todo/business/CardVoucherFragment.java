/*
 * Lists a customer's store orders of type "2" in a paged refresh list and opens an order detail
 * screen when a row is tapped. The base refresh fragment loads through createCall and displays
 * through createAdapter. This class keeps its own adapter reference so that initData can attach
 * the click listener to it. createAdapter must therefore have assigned cardVoucherAdapter before
 * the listener line runs, or that line hits a null reference.
 */
package com.pritalix.auto.ui.fragment.todo.business;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import app.callback.ItemSelectCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.todo.business.CardVoucherAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;
import com.pritalix.auto.ui.activity.todo.business.BuyCardvoucherDetailsActivity;

import java.util.HashMap;

import retrofit2.Call;

public class CardVoucherFragment extends RefreshFragment<ReturnedFactoryOrdersBean> {
    private String customerId;
    private CardVoucherAdapter cardVoucherAdapter;

    public CardVoucherFragment(String customerId) {
        this.customerId = customerId;

    }

    @Override
    public void initData() {
        super.initData();
        cardVoucherAdapter.setOnItemClickListener(new ItemSelectCallback<ReturnedFactoryOrdersBean>() {
            @Override
            public void onItemSelect(View view, int position, ReturnedFactoryOrdersBean data) {
                // Opens the detail screen for the tapped row's order id, titled 订单详情 ("order
                // details"). Taps are handled by this adapter listener, because the fragment's own
                // onItemClick is left empty.
                BuyCardvoucherDetailsActivity.start(mContext, data.getOrderId(), false, false, "订单详情", 1);
            }
        });
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        cardVoucherAdapter = new CardVoucherAdapter(mContext);
        cardVoucherAdapter.setList(getData());
        return cardVoucherAdapter;
    }

    @Override
    public Call<BaseResponse<Page<ReturnedFactoryOrdersBean>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("customerId", customerId);
        // The endpoint is the same getStoreOrders call that ReturnedFactoryOrdersFragment uses,
        // and only this type value of "2" instead of "1" separates the two lists.
        mParameters.put("type", "2");
        return ApiServices.todoService.getStoreOrders(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, ReturnedFactoryOrdersBean data, View view) {

    }
}
