/*
 * Lists one customer's shopping orders from getShopOrders and opens order details on tap. The
 * status string given to the details screen depends on whether the order has been taken.
 * customerId is restored from saved state before super.onCreate.
 */
package app.todo.fragment2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.todo.business.ShoppingOrderBean;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;

import app.passport.adapter.ShoppingOrderAdapter;
import app.api.ApiServices;

import java.util.HashMap;

import retrofit2.Call;

public class ShoppingOrdersFragment extends RefreshFragment<ShoppingOrderBean> {
    public String customerId;

    public ShoppingOrdersFragment() {
    }

    public ShoppingOrdersFragment(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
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
        return new ShoppingOrderAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<ShoppingOrderBean>>> createCall() {
        mParameters = new HashMap<>();
        // The customer id goes out under the key "id", not "customerId" as in the other customer
        // fragments.
        mParameters.put("id", customerId);
        return ApiServices.staffApi.getShopOrders(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, ShoppingOrderBean item, View view) {
        // An order whose take status is true opens details with "1", and any other order with "0".
        OrderDetailsActivity.launch(getContext(), item.getTradeno(), item.isTakeStatus() ? "1" : "0");
    }
}
