/*
 * Shows the signed-in user's customers as a character-indexed search list and keeps that list in
 * step with customer events. The base search fragment calls createCharacterSearchCall for its
 * request, which holds the stored user id and an optional name or mobile keyword. createAdapter
 * supplies the row adapter over the list from getData(). handleEvent drops rows for the customer
 * named in a CustomerEvent, and tapping a row opens that customer's details. The fragment stays on
 * the default EventBus from onCreate until onDestroy.
 */
package com.pritalix.auto.ui.fragment.manager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.http.BaseResponse;
import com.cy.common.ui.widget.CharacterView;
import app.util.CommonUtils;
import com.pritalix.auto.adapter.manager.CustomerAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.event.CustomerEvent;
import com.pritalix.auto.model.manager.CustomerInfo;
import com.pritalix.auto.ui.activity.todo.business.CustomerDetailsActivity;
import com.pritalix.auto.ui.fragment.CharacterSearchFragment;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class CustomerListFragment extends CharacterSearchFragment<CustomerInfo> implements CharacterView.OnCharacterClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Gives the list's parent a 10 dp margin on the left and right. The cast requires the
        // parent's layout params to be MarginLayoutParams; any other type throws
        // ClassCastException here.
        ViewGroup.MarginLayoutParams pr = (ViewGroup.MarginLayoutParams) recyclerViewParent.getLayoutParams();
        pr.leftMargin = CommonUtils.dpToPx(10);
        pr.rightMargin = CommonUtils.dpToPx(10);
        recyclerViewParent.setLayoutParams(pr);

        // Empty-state prompts, with the second line turned on so both texts show when the list has
        // no rows.
        placeHolder.setNoDataPrompt1Text("您还没有关注的用户");
        placeHolder.setNoDataPrompt2Text("请点击客户详情中的星号添加");
        placeHolder.setShowPrompt2(true);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new CustomerAdapter(getData(), true);
    }

    @Override
    protected Call<BaseResponse<List<CustomerInfo>>> createCharacterSearchCall() {
        // A new map is made on every call, so a keyword from an earlier search is not carried into
        // the next request. userId is read from the "user_id" preference.
        mParameters = new HashMap<>();
        mParameters.put("userId", SPUtils.getInstance().getString("user_id"));
        JsonObject paramJson = buildParamsNeedPager(mParameters, false);
        // A non-empty keyword goes under exactly one key, chosen by mIsPhone. For example, keyword
        // "134" with mIsPhone true adds mobile=134, and with mIsPhone false it adds name=134.
        if (!TextUtils.isEmpty(mKeyword)) {
            if (mIsPhone) {//mobile:”134”, name:null
                mParameters.put("mobile", mKeyword);
                paramJson.remove("name");
            } else {
                mParameters.put("name", mKeyword);
                paramJson.remove("mobile");
            }
        }

        if (TextUtils.isEmpty(mKeyword)) {
            paramJson.remove("name");
            paramJson.remove("mobile");
        }

        // The request body is built from mParameters by a new buildParamsNeedPager call, so it
        // holds userId plus at most one keyword key.
        return ApiServices.storeServices.getCustomers(buildParamsNeedPager(mParameters, false));
    }

    @Override
    public void onItemClick(int position, CustomerInfo customerInfo, View v) {
        // Only the customer id and an empty key_service_id are passed to the details screen.
        Intent intent = new Intent(mContext, CustomerDetailsActivity.class);
        intent.putExtra("customerId", customerInfo.getCustomerid());
        intent.putExtra("key_service_id", "");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(CustomerEvent customerEvent) {

        // After a removal, i-- makes the loop check again the element that shifted into slot i.
        // For example, in [A, B, C] where B and C both match, B is removed at i=1, C moves to
        // index 1, and i goes back to 0 and then forward to 1, so C is removed as well.
        for (int i = 0; i < getData().size(); i++) {
            CustomerInfo customerInfo = getData().get(i);
            if (customerInfo != null && !TextUtils.isEmpty(customerInfo.getCustomerid()) && customerEvent.customerId.equals(customerInfo.getCustomerid())) {
                getData().remove(customerInfo);
                i--;
            }
        }
        // Runs after every event, even when no row matched, and is given the edited list.
        handleData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
