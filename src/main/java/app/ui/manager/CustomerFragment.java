/*
 * Shows the manager's recent customers in a list that the base class fills through the call from
 * createCall, with two header views above it. The scroll header holds the entry to the full
 * customer list, which onClick handles, and the fixed header is added separately. Tapping a
 * customer opens its details screen. initData sets 10dp margins on both sides of the list's parent
 * and marks the data as ready.
 */
package app.ui.manager;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.R;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.model.manager.CustomerInfo;
import com.pritalix.auto.ui.activity.manager.CustomerListActivity;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;

import com.blankj.utilcode.util.SPUtils;
import app.adapter.manager.CustomerAdapter;
import app.api.ApiServices;
import app.ui.decoration.ColorItemDecoration;
import app.util.CommonUtils;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 经理 -> 客户
 */

public class CustomerFragment extends RefreshFragment<CustomerInfo> implements View.OnClickListener {
    @Override
    public RecyclerView.Adapter createAdapter() {
        return new CustomerAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<CustomerInfo>>> createCall() {
        HashMap<String, String> params = new HashMap<>();
        // The user id is read from the stored user_id preference each time the call is created.
        params.put("userId", SPUtils.getInstance().getString("user_id"));
        return ApiServices.customerApi.getRecentCustomers(createParamsWithMap(params));
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new ColorItemDecoration(CommonUtils.dpToPx(11), CommonUtils.dpToPx(11), CommonUtils.dpToPx(1), 0);
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        // Both headers are inflated with a null parent, so the layout params in their root tags
        // are not applied at inflation.
        View topHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store_customer_level, null);
        View fixedHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store_customer_latest, null);
        topHeaderView.findViewById(R.id.rl_customer_list).setOnClickListener(this);
        addScrollHeaderView(topHeaderView);
        addFixedHeaderView(fixedHeaderView);
    }

    @Override
    public void initData() {
        super.initData();
        // The cast requires the parent's layout params to be MarginLayoutParams; any other type
        // throws ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerViewParent.getLayoutParams();
        layoutParams.leftMargin = CommonUtils.dpToPx(10);
        layoutParams.rightMargin = CommonUtils.dpToPx(10);
        recyclerViewParent.setLayoutParams(layoutParams);
        setDataReady(true);
    }

    @Override
    public void onItemClick(int position, CustomerInfo item, View view) {
        Intent intent = new Intent(mContext, CustomerDetailsActivity.class);
        intent.putExtra("customerId", item.getCustomerid());
        // This list always sends key_service_id as an empty string.
        intent.putExtra("key_service_id", "");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_customer_list:
                // Only the customer list row in the top header has this listener, so the switch
                // handles just that id.
                CustomerListActivity.startCustomerList(getActivity(), BaseSearchActivity.SearchType.CANCEL);
                break;
        }
    }
}
