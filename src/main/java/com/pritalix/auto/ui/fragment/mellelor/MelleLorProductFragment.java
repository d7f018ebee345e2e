/*
 * Searches the current shop's new-release goods. Each page request sends the shop id, a fixed type
 * of "1", the keyword as name when present, a page size of 10 and the current page number. Tapping
 * a result opens that goods page through MiniProgramLauncher.
 */
package com.pritalix.auto.ui.fragment.mellelor;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import app.adapter.mellelor.NewReleasesAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import app.detect.model.MiniProgramLauncher;
import com.pritalix.auto.model.mellelor.NewReleasesBean;
import com.pritalix.auto.ui.fragment.SearchFragment;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 当前店铺的新商品 - 商品搜索
 */
public class MelleLorProductFragment extends SearchFragment<NewReleasesBean> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new NewReleasesAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<NewReleasesBean>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("shopId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());

        mParameters.put("type", "1");

        // An empty keyword leaves out name, so the request is not filtered by name.
        if (!TextUtils.isEmpty(mKeyword)) {
            mParameters.put("name", mKeyword);
        }
        mParameters.put("limit", "10");
        mParameters.put("page", page + "");
        return ApiServices.todoService.getNewReleases(mParameters);
    }

    @Override
    public void onItemClick(int position, NewReleasesBean newReleasesBean, View view2) {
        String userAgentId = UserInfoCache.getInstance().getCurrentUser().getUserAgentId();
        // The goods and shop codes are turned into strings and passed together with the current
        // user's agent id.
        MiniProgramLauncher.getInstance().launchGoodsPage(mContext, newReleasesBean.getGoodsCode() + "", newReleasesBean.getShopCode() + "", userAgentId);
    }

}
