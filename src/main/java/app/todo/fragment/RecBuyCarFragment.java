/*
 * Lists recommended car-buy entries for one status code, fetching pages from the recommend API and
 * opening a details screen when an entry is tapped. The status is the only state. The constructor
 * sets it, it is written to the saved-instance bundle and read back in onCreate, and each list
 * request sends it as a string parameter.
 */
package app.todo.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.todo.RecBuyCarInfo;
import com.pritalix.auto.ui.activity.todo.RecBuyCarDetailsActivity;

import app.adapter2.RecBuyCarAdapter;
import app.api.ApiServices;

import java.util.HashMap;

import retrofit2.Call;

public class RecBuyCarFragment extends RefreshFragment<RecBuyCarInfo> {

    /**
     * Sent as the "status" request parameter. It stays 0 when the no-argument constructor is used
     * and no saved state holds a value.
     */
    public int status;

    /**
     * Android recreates fragments through the no-argument constructor, so it must stay; status
     * then comes back from the saved state in onCreate.
     */
    public RecBuyCarFragment() {
    }

    public RecBuyCarFragment(int status) {
        this.status = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so status is already restored when the base class runs
        // its own onCreate. If the key is absent, the current value is kept as the fallback.
        if (savedInstanceState != null) {
            status = savedInstanceState.getInt("status", status);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new RecBuyCarAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<RecBuyCarInfo>>> createCall() {
        // A new map is built on every call, so each request carries only the current status.
        mParameters = new HashMap<>();
        mParameters.put("status", status + "");
        return ApiServices.recommendApi.getRecommendList(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, RecBuyCarInfo item, View view) {
        RecBuyCarDetailsActivity.start(getActivity(), item);
    }
}
