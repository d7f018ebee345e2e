/*
 * Lists maintenance-due entries as a search page; each page request sends the base fragment's
 * keyword as customerName. A tap opens the details screen with the row's car id and customer id
 * and type 0.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.adapter.todo.MaintainExpireAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.MaintainInfo;
import com.pritalix.auto.ui.activity.todo.MaintainDetailsActivity;
import com.pritalix.auto.ui.fragment.SearchFragment;

import java.util.HashMap;

import retrofit2.Call;

/*
 *@Description 到期保养列表页面
 */
public class MaintainExpireFragment extends SearchFragment<MaintainInfo> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new MaintainExpireAdapter(getData());
    }

    @Override
    public void onItemClick(int position, MaintainInfo goodsInfo, View view) {
        // Passes type 0, the value MaintainDetailsFragment checks before adding its footer.
        MaintainDetailsActivity.launch(getContext(),goodsInfo.getCarId(),goodsInfo.getCustomerId(), 0);

    }

    @Override
    public Call<BaseResponse<Page<MaintainInfo>>> createCall() {
        // A fresh map for each request, holding only the current keyword under customerName.
        mParameters = new HashMap<>();
        mParameters.put("customerName", mKeyword);
        return ApiServices.maintainServices.getMaintainList(createParamsWithMap(mParameters));
    }
}
