/*
 * Lists one customer's store orders of type "2". It keeps its own adapter reference so a
 * row-select listener can be attached after initialisation. Row taps go through that listener to
 * BuyCardvoucherDetailsActivity, and the onItemClick override does nothing. customerId is set by
 * the constructor and restored from saved state before super.onCreate.
 */
package app.todo.fragment2;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.todo.business.ReturnedFactoryOrdersBean;
import com.pritalix.auto.ui.activity.todo.business.BuyCardvoucherDetailsActivity;

import app.passport.adapter.ReturnedOrderAdapter;
import app.api.ApiServices;
import app.callback.ItemSelectCallback;

import java.util.HashMap;

import retrofit2.Call;

public class CardvoucherOrdersFragment extends RefreshFragment<ReturnedFactoryOrdersBean> {
    public String customerId;
    /**
     * Assigned in createAdapter. initData dereferences it after super.initData, so createAdapter
     * must already have run by then.
     */
    public ReturnedOrderAdapter adapter3;

    public CardvoucherOrdersFragment() {
    }

    public CardvoucherOrdersFragment(String customerId) {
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
        // The adapter is built from the context, then given the shared data list through setList
        // rather than its constructor.
        adapter3 = new ReturnedOrderAdapter(mContext);
        adapter3.setList(getData());
        return adapter3;
    }

    @Override
    public Call<BaseResponse<Page<ReturnedFactoryOrdersBean>>> createCall() {

        mParameters = new HashMap<>();
        mParameters.put("customerId", customerId);
        // ReturnedFactoryOrdersFragment calls the same getStoreOrders endpoint with type "1".
        mParameters.put("type", "2");

        return ApiServices.staffApi.getStoreOrders(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, ReturnedFactoryOrdersBean item, View view) {

    }


    @Override
    public void initData() {
        super.initData();


        // Taps are handled here instead of in onItemClick. The listener passes the tapped order's
        // id to the details screen.
        adapter3.setOnItemClickListener(new ItemSelectCallback<ReturnedFactoryOrdersBean>() {
            @Override
            public void onItemSelect(View view, int position, ReturnedFactoryOrdersBean data) {
                // The order id, two false flags, the title "订单详情" and the number 1 are passed
                // through as given.
                BuyCardvoucherDetailsActivity.start(mContext,data.getOrderId(),
                        false,false,"订单详情",1);
            }
        });


    }
}
