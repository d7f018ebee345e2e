/*
 * Paged list of deliver orders filtered by deliver status. It either shows the current user's
 * orders in general or, when a goods code is set, the orders for that one product, which also
 * switches the adapter to its "goodsMark" mode. Both values come from the constructor and survive
 * recreation through the saved state. On EventBus, an event with code 114 starts an automatic
 * refresh, and every refresh posts an event with code 119.
 */
package app.mellelor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.model.mellelor.OrderDeliverBean;
import com.pritalix.auto.ui.activity.mellelor.CloudOrderDetailsActivity;

import app.adapter.mellelor.DeliverOrderAdapter;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 发货订单列表
 */
public class OrderDeliverFragment extends RefreshFragment<OrderDeliverBean> {

    public int deliverStatus;
    public String goodsCode;

    /**
     * With this constructor goodsCode is null and deliverStatus is 0 until onCreate restores them
     * from the saved state; without one, both the adapter and the request take the general-list
     * branch.
     */
    public OrderDeliverFragment() {

    }

    public OrderDeliverFragment(String goodsCode, int deliverStatus) {
        super();
        this.goodsCode = goodsCode;
        this.deliverStatus = deliverStatus;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate.
        outState.putInt("deliverStatus", deliverStatus);
        outState.putString("goodsCode", goodsCode);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // An empty or null goods code picks the general adapter.
        if (TextUtils.isEmpty(goodsCode)) {
            return new DeliverOrderAdapter(getData());
        } else {
            return new DeliverOrderAdapter(getData(), "goodsMark");
        }
    }

    @Override
    public Call<BaseResponse<Page<OrderDeliverBean>>> createCall() {
        mParameters = new HashMap<>();
        String userId;
        // Both branches send userId and deliverStatus as a string (status 2 becomes "2"). Only the
        // goods branch adds goodsCode and calls the per-goods endpoint.
        if (TextUtils.isEmpty(goodsCode)) {
            mParameters.put("deliverStatus", deliverStatus + "");
            userId = UserInfoCache.getInstance().getCurrentUser().getUserId();
            mParameters.put("userId", userId);
            return ApiServices.staffApi.getOrderDeliverList(createParamsWithMap(mParameters));
        } else {
            userId = UserInfoCache.getInstance().getCurrentUser().getUserId();
            mParameters.put("userId", userId);
            mParameters.put("deliverStatus", deliverStatus + "");
            mParameters.put("goodsCode", goodsCode);
            return ApiServices.staffApi.getGoodsOrderList(createParamsWithMap(mParameters));
        }
    }


    @Override
    public void onItemClick(int position, OrderDeliverBean data, View itemView) {
        CloudOrderDetailsActivity.start(getContext(), data.getId() + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restored before super.onCreate, with the current values as defaults when a key is
            // missing.
            deliverStatus = savedInstanceState.getInt("deliverStatus", deliverStatus);
            goodsCode = savedInstanceState.getString("goodsCode", goodsCode);
        }
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole life.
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
            // Null events and codes other than 114 are ignored.
            if (msg.getCode() == 114) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);  //加载数据
        // Posted after the base refresh has started its load.
        EventMessage eventMessage = new EventMessage(119);
        EventBus.getDefault().post(eventMessage);
    }
}
