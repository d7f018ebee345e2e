/*
 * Lists store activities in pages of ten on top of a shared refresh-and-paging base class. The
 * base class supplies the data list, the page number and the item clicks, and this class supplies
 * the adapter, the request and what happens on a click.
 */
package app.mellelor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.activity.WebActivity;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.mellelor.StoreActivityBean;

import app.adapter.mellelor.ShopActivityAdapter;
import app.api.ApiServices;
import app.detect.model.MiniProgramLauncher;
import app.detect.model.UserInfoCache;

import java.util.HashMap;

import retrofit2.Call;

public class StoreActivityListFragment extends RefreshFragment<StoreActivityBean> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ShopActivityAdapter(getData());
    }

    @Override
    public Call<BaseResponse<Page<StoreActivityBean>>> createCall() {
        mParameters = new HashMap<>();
        mParameters.put("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        // Sends showStatus "-1", where the home-page preview sends "1", and it requests ten items
        // per page.
        mParameters.put("showStatus", "-1");
        mParameters.put("page", page + "");
        mParameters.put("limit", "10");
        return ApiServices.staffApi.getLotteryActivityList(mParameters);
    }

    @Override
    public void onItemClick(int position, StoreActivityBean bean, View view) {
        // Follows the same rule as the home preview: type 2 opens the href in a web page, and
        // every other type opens the activity by its id.
        if (bean.getContentType() == 2) {
            WebActivity.start(mContext, "云店活动", bean.getHref());
        } else {
            MiniProgramLauncher.getInstance().launchActivityPage(mContext, bean.getId());
        }
    }
}
