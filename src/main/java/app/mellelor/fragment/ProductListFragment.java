/*
 * Shows all goods of the current user as a two-column staggered grid and opens the product page
 * for a tapped item with its name, code and deliver type. It refreshes itself on an EventBus event
 * with code 114 and posts code 119 on every refresh. It registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package app.mellelor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cy.common.base.EventMessage;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.mellelor.ProductAllGoodsBean;
import com.pritalix.auto.ui.activity.mellelor.CloudStoreProductActivity;

import app.adapter.mellelor.ProductListAdapter;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class ProductListFragment extends RefreshFragment<ProductAllGoodsBean> {

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new ProductListAdapter(getData());
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two columns that scroll vertically, each item keeping its own height.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    //创建的call请求,传递可变参数
    @Override
    public Call<BaseResponse<Page<ProductAllGoodsBean>>> createCall() {
        mParameters = new HashMap<>();
        String userId = UserInfoCache.getInstance().getCurrentUser().getUserId();
        mParameters.put("userId", userId);
        // Only the user id is sent; the parameter map goes through createParamsWithMap.
        return ApiServices.staffApi.getAllOrders(createParamsWithMap(mParameters));
    }

    @Override
    public void onItemClick(int position, ProductAllGoodsBean data, View itemView) {
        CloudStoreProductActivity.launch(mContext, data.getGoodsName(), data.getGoodsCode(), data.getDeliverType());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate keeps the subscription paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage msg) {
        if (msg != null) {
            // Codes other than 114 are ignored, so the 119 posted by onRefresh does not trigger
            // another refresh here.
            if (msg.getCode() == 114) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);  //加载数据
        EventMessage eventMessage = new EventMessage(119);
        // Posted on every refresh, whether it came from the user or from the 114 event.
        EventBus.getDefault().post(eventMessage);
    }
}
