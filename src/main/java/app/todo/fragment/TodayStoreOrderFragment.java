/*
 * Lists today's store orders: it sends isToday "1" and status "0" to the today-orders endpoint,
 * shows them through StoreGoodsAdapter, and opens order details with status "0" when a row is
 * tapped.
 */
package app.todo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.activity.todo.OrderDetailsActivity;

import app.todo.adapter.StoreGoodsAdapter;
import app.api.ApiServices;

import java.util.HashMap;

import retrofit2.Call;

public class TodayStoreOrderFragment extends RefreshFragment<StoreOrderInfo> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new StoreGoodsAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<StoreOrderInfo>>> createCall() {
        mParameters = new HashMap<>();
        // Unlike StoreOrderFragment, this asks for today only and calls getTodayOrders instead of
        // getOrderList.
        mParameters.put("isToday", "1");
        mParameters.put("status", "0");
        return ApiServices.orderApi.getTodayOrders(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, StoreOrderInfo item, View view) {
        OrderDetailsActivity.launch(getContext(), item.getTradeno(), "0");
    }

}
