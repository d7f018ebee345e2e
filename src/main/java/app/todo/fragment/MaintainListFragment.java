/*
 * Searchable list of maintenance-due records, filtered by customer name. Tapping a row opens the
 * maintenance details screen for that row's car and customer with type 0.
 */
package app.todo.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.todo.MaintainInfo;
import com.pritalix.auto.ui.activity.todo.MaintainDetailsActivity;

import app.api.ApiServices;
import app.list.fragment.SearchListFragment;
import app.todo.adapter.MaintainExpireAdapter;

import java.util.HashMap;

import retrofit2.Call;

public class MaintainListFragment extends SearchListFragment<MaintainInfo> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new MaintainExpireAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<MaintainInfo>>> createCall() {
        // A fresh map on every call, so only customerName, taken from the search keyword, is
        // passed to createParamsWithMap.
        mParameters = new HashMap<>();
        mParameters.put("customerName", keyword);
        return ApiServices.carApi.getMaintainInfos(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, MaintainInfo value, View child) {
        // Type 0 is passed for every row opened from this list.
        MaintainDetailsActivity.launch(getContext(), value.getCarId(), value.getCustomerId(), 0);
    }
}
