/*
 * Shows a searchable list of store orders requested with status "0" and isToday "0", topped by a
 * header row. Tapping the header opens the product list with no search type, and tapping an order
 * opens its details. After each load the empty-state placeholder is hidden if no orders came back.
 */
package app.todo.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.R;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;
import com.pritalix.auto.ui.activity.todo.ProductListActivity;

import app.todo.adapter.StoreOrderAdapter;
import app.api.ApiServices;
import app.list.fragment.SearchListFragment;

import java.util.HashMap;

import retrofit2.Call;

public class StoreOrderFragment extends SearchListFragment<StoreOrderInfo> {


    @Override
    public void initData() {
        super.initData();
        // The header is inflated with no parent and handed to addHeaderView, which places it in
        // the list.
        final View headerView = LayoutInflater.from(getContext()).inflate(
                R.layout.header_store_order, null);
        headerView.setOnClickListener(view -> onHeaderClicked(view));

        addHeaderView(headerView);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new StoreOrderAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<StoreOrderInfo>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("isToday", "0");
        // The status is fixed at "0" here, and the same "0" is passed to the details screen in
        // onItemClick.
        mParameters.put("status", "0");
        return ApiServices.orderApi.getOrderList(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, StoreOrderInfo item, View view) {
        OrderDetailsActivity.launch(getContext(), item.getTradeno(), "0");
    }


    private void onHeaderClicked(View view) {
        ProductListActivity.launch(getContext(), BaseSearchActivity.SearchType.NONE);
    }

    @Override
    public void onLoadComplete() {
        super.onLoadComplete();
        // The base completion handling runs first. When the list is still empty afterwards, the
        // placeholder is hidden, so no empty-state view appears.
        if(getData().size() == 0){
            placeHolder.setVisibility(View.GONE);

        }
    }
}
