/*
 * Lists one customer's orders, page by page, for the current user and opens the order details when
 * an order is tapped. The customer id comes from the constructor and is written to the saved
 * state, so a recreated fragment asks for the same customer.
 */
package app.mellelor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.mellelor.CloudOrderDetailsBean;
import com.pritalix.auto.ui.activity.mellelor.CloudOrderDetailsActivity;

import app.adapter.mellelor.OrderListAdapter;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;

import java.util.HashMap;

import retrofit2.Call;

public class CustomerOrderFragment extends RefreshFragment<CloudOrderDetailsBean> {

    public String customerId;

    /**
     * Android recreates fragments through the no-arg constructor; the customer id then comes back
     * from the saved state in onCreate.
     */
    public CustomerOrderFragment() {
        super();
    }

    public CustomerOrderFragment(String customerId) {
        super();
        this.customerId = customerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Read before super.onCreate runs. getString with the current value as default keeps
            // that value when the key is missing.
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
        return new OrderListAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<CloudOrderDetailsBean>>> createCall() {
        mParameters = new HashMap<>();
        // The userId parameter carries the user's agent id, not the plain user id.
        String userId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        mParameters.put("customerId", customerId);
        mParameters.put("userId", userId);
        // The parameter map is passed through createParamsWithMap before the request is built.
        return ApiServices.staffApi.getOrderListByCustomerId(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, CloudOrderDetailsBean data, View itemView) {
        CloudOrderDetailsActivity.start(getContext(), String.valueOf(data.getId()));
    }
}
