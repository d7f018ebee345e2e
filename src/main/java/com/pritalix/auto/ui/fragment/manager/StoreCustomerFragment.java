/*
 * Pages the store's latest customers below two headers: a scroll header holding a customer-level
 * pie chart and a link to the full customer list, and a fixed indicator header. The base refresh
 * machinery pages the list through createCall. Its loadOthers hook also triggers requestStoreInfo,
 * which turns per-level customer counts into pie slices. onViewReady must have inflated the header
 * before that request returns, because the callback writes straight to mLevelPieView. Tapping a
 * row opens that customer's details, and tapping the header link opens the customer list.
 */
package com.pritalix.auto.ui.fragment.manager;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.itemdecoration.CommonItemDecoration;
import com.cy.common.ui.widget.UserLevelPieView;
import app.util.CommonUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.manager.CustomerAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.base.BaseSearchActivity;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.model.manager.CustomerInfo;
import com.pritalix.auto.model.manager.UserLevelInfo;
import com.pritalix.auto.ui.activity.manager.CustomerListActivity;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * @desc: 门店客户：最新上传的客户
 */
public class StoreCustomerFragment extends RefreshFragment<CustomerInfo> implements View.OnClickListener {

    /**
     * Filled only by requestStoreInfo's success callback; a failed or empty response leaves
     * whatever it showed before.
     */
    private UserLevelPieView mLevelPieView;


    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_store_customer_latest, null);
        View fixedView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_simple_indicator, null);
        // 用户饼状图
        mLevelPieView = headerView.findViewById(R.id.levelPieView);
        // Only the customer-list row in the header gets a click listener, and it is routed to
        // onClick.
        headerView.findViewById(R.id.rl_customer_list).setOnClickListener(this);
        addScrollHeaderView(headerView);
        addFixedHeaderView(fixedView);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new CommonItemDecoration(CommonUtils.dpToPx(11), CommonUtils.dpToPx(11),
                CommonUtils.dpToPx(1), Color.TRANSPARENT);
    }

    @Override
    public void initData() {
        super.initData();
        // The cast assumes the list's parent uses margin layout params; any other type throws
        // ClassCastException. The 10dp side margins inset the whole list, on top of whatever the
        // item decoration adds.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerViewParent.getLayoutParams();
        params.leftMargin = CommonUtils.dpToPx(10);
        params.rightMargin = CommonUtils.dpToPx(10);
        recyclerViewParent.setLayoutParams(params);
        setDataReady(false);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new CustomerAdapter(getData());
    }

    @Override
    protected void loadOthers() {
        super.loadOthers();
        // The level counts are fetched each time the base runs its extra-load step, alongside the
        // list request.
        requestStoreInfo();
    }

    @Override
    public Call<BaseResponse<Page<CustomerInfo>>> createCall() {
        HashMap map = new HashMap<>();
        // The list is scoped by the user id kept in shared preferences, while the pie request uses
        // the agent id from UserInfoCache.
        map.put("userId", SPUtils.getInstance().getString("user_id"));
        return ApiServices.storeServices.getLatestCustomers(createParamsWithMap(map));
    }

    @Override
    public void onItemClick(int position, CustomerInfo item, View itemView) {
        Intent intent = new Intent(mContext, CustomerDetailsActivity.class);
        intent.putExtra("customerId", item.getCustomerid());
        // An empty service id is passed explicitly along with the customer id.
        intent.putExtra("key_service_id", "");
        startActivity(intent);
    }

    /**
     * 获取用户等级人数信息
     */
    private void requestStoreInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        Call<BaseResponse<List<UserLevelInfo>>> call = ApiServices.storeServices.getUserLevel(jsonObject);
        // Hands the call to the base class under the key userLevel before it is started.
        putCall("userLevel", call);
        call.enqueue(new ResponseCallback<BaseResponse<List<UserLevelInfo>>>() {
            @Override
            public void onSuccess(BaseResponse<List<UserLevelInfo>> response) {
                List<UserLevelInfo> customerLevelBeans = response.getReturnDataList();
                // A null or empty list returns early, so the pie keeps its previous slices.
                if (customerLevelBeans == null || customerLevelBeans.size() == 0) {
                    return;
                }
                List<UserLevelPieView.LevelPieInfo> levelPieInfoList = new ArrayList<>();
                // Builds one slice per entry in response order and drops level 1 entries. Unlisted
                // levels are not merged: levels 2 and 7 give two separate gold slices with the
                // same label. For input levels 1, 3 and 7 the pie gets two slices, the grey one
                // for level 3 and a gold one for level 7.
                for (int i = 0; i < customerLevelBeans.size(); i++) {
                    if (customerLevelBeans.get(i).getLevel() == 1) {
                        continue;
                    }
                    UserLevelPieView.LevelPieInfo info = new UserLevelPieView.LevelPieInfo();
                    UserLevelInfo customerLevelBean = customerLevelBeans.get(i);
                    // 未列出的等级按荣耀卡显示
                    if (customerLevelBean.getLevel() < 3 || customerLevelBean.getLevel() > 5) {
                        info.setLevel("荣耀卡");
                        info.setColor("#D7BE1E");
                    } else if (customerLevelBean.getLevel() == 3) {
                        info.setLevel("尊享卡");
                        info.setColor("#CFCFCF");
                    } else if (customerLevelBean.getLevel() == 4) {
                        info.setLevel("至尊卡");
                        info.setColor("#8C8C8C");
                    } else if (customerLevelBean.getLevel() == 5) {
                        info.setLevel("超级VIP卡");
                        info.setColor("#404040");
                    }
                    info.setCount(customerLevelBean.getSumcustomer());
                    levelPieInfoList.add(info);
                }
                mLevelPieView.setData(levelPieInfoList);
            }

            // Errors are ignored: no message is shown and the pie is left as it was.
            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_customer_list) {
            // 客户列表
            CustomerListActivity.startCustomerList(getActivity(), BaseSearchActivity.SearchType.CANCEL);
        }
    }
}
