/*
 * Lists the store's orders for one product and one status code, and opens order details when a row
 * is tapped. productId and status are set by the constructor, survive recreation through the
 * saved-instance bundle, and feed three places: the adapter, the request parameters, and the
 * status handed to the details screen.
 */
package app.todo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;

import app.todo.adapter.ProductOrderAdapter;
import app.api.ApiServices;

import java.util.HashMap;

import retrofit2.Call;

public class StoreOrderByProductFragment extends RefreshFragment<StoreOrderInfo> {
    /**
     * Sent as "productId" on each list request. It is null after the no-argument constructor
     * unless saved state restores it.
     */
    public String productId;
    public int status;

    /**
     * Needed for fragment recreation; productId and status then come back from the saved state in
     * onCreate.
     */
    public StoreOrderByProductFragment() {
    }

    public StoreOrderByProductFragment(String productId, int status) {
        this.productId = productId;
        this.status = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Both fields are restored before super.onCreate, and each keeps its current value
            // when its key is missing from the bundle.
            productId = savedInstanceState.getString("productId", productId);
            status = savedInstanceState.getInt("status", status);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("productId", productId);
        outState.putInt("status", status);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // The adapter receives the status as well as the shared data list.
        return new ProductOrderAdapter(getData(), status);
    }

    @Override
    public Call<BaseResponse<Page<StoreOrderInfo>>> createCall() {
        mParameters = new HashMap<>();
        // "isToday" is "0" here, while TodayStoreOrderFragment sends "1" to a separate endpoint.
        mParameters.put("isToday", "0");
        mParameters.put("status", status + "");
        mParameters.put("productId", productId);
        return ApiServices.orderApi.getOrderList(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, StoreOrderInfo item, View view) {
        // The details screen gets the same status used to filter this list, turned into a string,
        // e.g. 2 becomes "2".
        OrderDetailsActivity.launch(getContext(), item.getTradeno(), status + "");
    }

}
