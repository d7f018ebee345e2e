/*
 * Lists all store orders (isToday "0", status "0") through the search-capable base fragment. A
 * header row opens the product list, and tapping an order opens its details by trade number.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.StoreOrderAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;
import com.pritalix.auto.ui.activity.todo.ProductListActivity;
import com.pritalix.auto.ui.fragment.SearchFragment;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 订单列表(全部订单)
 */
public class StoreOrderFragment extends SearchFragment<StoreOrderInfo> {


    @Override
    protected void initData() {
        super.initData();
        // Inflated with a null parent because it is handed to addHeaderContent rather than
        // attached here; the whole header view is the click target.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_ranking_user, null);
        headerView.setOnClickListener(v ->
                ProductListActivity.launch(getContext(), BaseSearchActivity.SearchType.NONE)
        );
        addHeaderContent(headerView);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new StoreOrderAdapter(getData());
    }

    @Override
    protected Call<BaseResponse<Page<StoreOrderInfo>>> createCall() {
        // Rebuilt on each call so no parameters from an earlier request linger.
        mParameters = new HashMap<>();
        mParameters.put("isToday", "0");
        mParameters.put("status", "0");

        return ApiServices.storeOrderServices.getOrders(getBody(mParameters));
    }

    @Override
    protected void onLoadSuccessAfter() {
        super.onLoadSuccessAfter();

        // After the base class handles a successful load, an empty result hides the placeholder
        // view, so no empty-state message is shown.
        if (getData().size() == 0) {
            mPlaceHolderView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onItemClick(int position, StoreOrderInfo item, View view) {
        OrderDetailsActivity.launch(getContext(), item.getTradeno());
    }



}
