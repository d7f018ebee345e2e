/*
 * Lists one customer's store orders of type "1" through getStoreOrders. Tapping a row starts
 * ReturnedFactoryOrderDetialActivity with an intent that carries the order id, the customer id and
 * two fixed integer extras. customerId is the only state and survives recreation through the
 * saved-instance bundle.
 */
package app.todo.fragment2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;
import com.pritalix.auto.ui.activity.todo.business.ReturnedFactoryOrderDetialActivity;

import app.passport.adapter.ReturnedFactoryOrderAdapter;
import app.api.ApiServices;

import java.util.HashMap;

import retrofit2.Call;

public class ReturnedFactoryOrdersFragment extends RefreshFragment<ReturnedFactoryOrdersBean> {
    /**
     * Used twice: as the "customerId" request parameter and as an intent extra for the details
     * screen.
     */
    public String customerId;

    public ReturnedFactoryOrdersFragment() {
    }

    public ReturnedFactoryOrdersFragment(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // This runs before super.onCreate. If the key is missing, the constructor value is
            // kept.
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
        return new ReturnedFactoryOrderAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<ReturnedFactoryOrdersBean>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("customerId", customerId);
        // CardvoucherOrdersFragment calls the same endpoint with type "2".
        mParameters.put("type", "1");


       return ApiServices.staffApi.getStoreOrders(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, ReturnedFactoryOrdersBean item, View view) {
        // The details screen is started with an explicit intent, not a launch helper.
        Intent intent = new Intent(mContext, ReturnedFactoryOrderDetialActivity.class);
        intent.putExtra("orderId", item.getOrderId());
        intent.putExtra("customerId", customerId);
        // Both entranceType and key_jump_home_type are sent as int 1.
        intent.putExtra("entranceType", 1);
        intent.putExtra("key_jump_home_type", 1);
        startActivity(intent);
    }
}
