/*
 * Searchable two-column grid of product group orders, filtered by product name. Tapping an item
 * opens the store product screen with that item's goods id and goods name.
 */
package app.todo.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.ProductInfo;
import com.pritalix.auto.ui.activity.todo.StoreProductActivity;

import app.api.ApiServices;
import app.list.fragment.SearchListFragment;
import app.todo.adapter.ProductAdapter;

import java.util.HashMap;

import retrofit2.Call;

public class StoreProductListFragment extends SearchListFragment<ProductInfo> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ProductAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<ProductInfo>>> createCall() {
        mParameters = new HashMap<>();
        // isToday and status are sent as fixed "0" on every request; only productName follows the
        // search keyword.
        mParameters.put("isToday", "0");
        mParameters.put("status", "0");
        mParameters.put("productName", keyword);
        return ApiServices.orderApi.getProductGroupOrders(createParamsWithMap(mParameters));
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    public void onItemClick(int position, ProductInfo value, View child) {
        // Only the goods id and goods name are passed on to the product screen.
        StoreProductActivity.start(getContext(), value.getFtmsgoodId(), value.getGoodsname());
    }
}
