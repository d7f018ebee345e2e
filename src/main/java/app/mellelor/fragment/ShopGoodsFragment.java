/*
 * Searchable, paged list of the current shop's goods, 10 per page. A tap opens the goods page in
 * the mini program with the goods code, the shop code and the user's agent id.
 */
package app.mellelor.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.pritalix.auto.model.mellelor.NewReleasesBean;

import app.adapter.mellelor.SelectableProductAdapter;
import app.api.ApiServices;
import app.detect.model.MiniProgramLauncher;
import app.detect.model.UserInfoCache;
import app.list.fragment.SearchListFragment;

import java.util.HashMap;

import retrofit2.Call;

public class ShopGoodsFragment extends SearchListFragment<NewReleasesBean> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Mode 0 of the adapter, while the picking screen uses mode 1.
        return new SelectableProductAdapter(getData(), 0);
    }


    @Override
    public Call<BaseResponse<Page<NewReleasesBean>>> createCall() {
        mParameters = new HashMap<>();
        String shopId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        mParameters.put("shopId", shopId);
        mParameters.put("type", "1");
        // name is sent only for a non-empty keyword, so an empty search sends no name filter.
        if (!TextUtils.isEmpty(keyword)) {
            mParameters.put("name", keyword);
        }
        mParameters.put("limit", "10");
        // page comes from the base class and is sent as a string together with the fixed limit.
        mParameters.put("page", page + "");
        return ApiServices.staffApi.getGoodsInfoList(mParameters);
    }

    @Override
    public void onItemClick(int position, NewReleasesBean data, View itemView) {
        String userId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        // The agent id is passed as the user id, and the goods and shop codes are passed as
        // strings.
        MiniProgramLauncher.getInstance().launchGoodsPage(mContext, data.getGoodsCode() + "", data.getShopCode() + "", userId);
    }

}
