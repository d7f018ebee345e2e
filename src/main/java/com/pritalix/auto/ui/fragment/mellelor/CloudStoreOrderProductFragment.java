/*
 * Lists cloud-store delivery orders for the current user, filtered by deliver status and also by
 * goods code when one is given. Both values come from the constructor and survive recreation
 * through the saved-state bundle. The same goodsCode check picks both the adapter variant and the
 * endpoint. The fragment is registered on the default EventBus from onCreate until onDestroy. An
 * event with code 114 triggers an automatic refresh, each pull-to-refresh broadcasts code 119, and
 * tapping a row opens the order details.
 */
package com.pritalix.auto.ui.fragment.mellelor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.adapter.mellelor.CloudStoreProductOrderAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.model.mellelor.OrderDeliverBean;
import com.pritalix.auto.ui.activity.mellelor.CloudOrderDetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 云店订单列表
 */
public class CloudStoreOrderProductFragment extends RefreshFragment<OrderDeliverBean> {

    private String goodsCode;
    private int mStatus;

    /**
     * Android needs a public no-argument constructor to recreate a fragment. In that case the
     * fields come from the saved bundle.
     */
    public CloudStoreOrderProductFragment() {
    }

    public CloudStoreOrderProductFragment(String goodsCode, int status) {
        this.goodsCode = goodsCode;
        this.mStatus = status;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved values win, and the current field values are used only when a key is missing. They
        // are restored before super.onCreate, so they are set before the base setup runs.
        if (savedInstanceState != null) {
            goodsCode = savedInstanceState.getString("goodsCode", goodsCode);
            mStatus = savedInstanceState.getInt("mStatus", mStatus);
        }
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("goodsCode", goodsCode);
        outState.putInt("mStatus", mStatus);
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        if (TextUtils.isEmpty(goodsCode)) {
            return new CloudStoreProductOrderAdapter(getData());
        } else {
            return new CloudStoreProductOrderAdapter(getData(), "goodsMark");
        }
    }

    @Override
    protected Call<BaseResponse<Page<OrderDeliverBean>>> createCall() {
        // Both branches send userId and deliverStatus as strings, so status 2 becomes "2". Only
        // the goods branch adds goodsCode, and it calls goodsOrderList instead of
        // getOrderDeliverList.
        if (TextUtils.isEmpty(goodsCode)) {
            mParameters = new HashMap<>();
            mParameters.put("deliverStatus", mStatus + "");
            mParameters.put("userId", UserInfoCache.getInstance().getCurrentUser().getUserId());
            return ApiServices.todoService.getOrderDeliverList(getBody(mParameters));
        } else {
            mParameters = new HashMap<>();
            mParameters.put("userId", UserInfoCache.getInstance().getCurrentUser().getUserId());
            mParameters.put("deliverStatus", mStatus + "");
            mParameters.put("goodsCode", goodsCode);
           return ApiServices.todoService.goodsOrderList(getBody(mParameters));
        }
    }

    @Override
    protected void onItemClick(int position, OrderDeliverBean orderDeliverBean, View view) {
        // The order id is passed as a string, together with the row's deliver status.
        CloudOrderDetailsActivity.launch(getContext(), orderDeliverBean.getId() + "", orderDeliverBean.getDeliverStatus());
    }

    // event 114: order list needs refreshing
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        if (message != null) {
            // Only code 114 is handled. The 119 event this fragment posts on refresh therefore
            // does not trigger another refresh here.
            if (message.getCode() == 114) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    // event 119 is posted after each pull-to-refresh
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        EventMessage eventMessage = new EventMessage(119);
        EventBus.getDefault().post(eventMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate. Without it, EventBus would keep a reference to the
        // destroyed fragment and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
