/*
 * Shows details for one car and one customer: a header layout filled by a customer-info request
 * and a car-info request, with a list of dynamic entries under it. The list comes from a single
 * request in loadOthers, not from paging; createCall returns null and the refresh mode is NONE.
 * The car id, customer id and activity type arrive through the constructor and are carried across
 * recreation by the saved instance state. For activity type 0, a footer with an SMS button and a
 * call button is added; both use the mobile number from the customer-info response and do nothing
 * until it has arrived.
 */
package com.pritalix.auto.ui.fragment.todo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.Page;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.fragment.RefreshFragment;
import com.cy.common.ui.widget.PlaceHolderView;
import app.util.ClipboardUtil;
import com.pritalix.auto.R;
import com.pritalix.auto.adapter.todo.MaintainDynamicAdapter;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.model.todo.CarInfo;
import com.pritalix.auto.model.todo.CustomerInfo;
import com.pritalix.auto.model.todo.DynamicCarInfo;
import com.pritalix.auto.ui.itemdecoration.CarDynamicItemDecoration;
import com.pritalix.auto.ui.widget.MaintainDetailsLayout;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;

/*
 *@Description 保养车辆详情
 */
public class MaintainDetailsFragment extends RefreshFragment<DynamicCarInfo> implements View.OnClickListener {
    private String mCarId;
    private String mCustomerId;
    private int mActivityType;
    private CustomerInfo mCustomerInfo;//顾客信息
    private MaintainDetailsLayout mMaintainDetailsLayout;


    /**
     * With this constructor the three fields start empty and are filled only from saved state in
     * onCreate.
     */
    public MaintainDetailsFragment() {
    }

    public MaintainDetailsFragment(String mCarId, String mCustomerId, int mActivityType) {
        this.mCarId = mCarId;
        this.mCustomerId = mCustomerId;
        this.mActivityType = mActivityType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Values are restored before super.onCreate runs, and a missing key keeps the value the
        // constructor set.
        if (savedInstanceState != null) {
            mCarId = savedInstanceState.getString("mCarId", mCarId);
            mCustomerId = savedInstanceState.getString("mCustomerId", mCustomerId);
            mActivityType = savedInstanceState.getInt("mActivityType", mActivityType);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCarId", mCarId);
        outState.putString("mCustomerId", mCustomerId);
        outState.putInt("mActivityType", mActivityType);
    }

    @Override
    public void initData() {
        super.initData();
        setRefreshMode(RefreshType.NONE);
        setDataReady(false);
        // requireNonNull throws if the context is not yet set.
        mMaintainDetailsLayout = new MaintainDetailsLayout(Objects.requireNonNull(mContext));
        mMaintainDetailsLayout.setType(mActivityType);
        mMaintainDetailsLayout.setIds(mCarId, mCustomerId);
        addScrollHeaderView(mMaintainDetailsLayout);
        // Only type 0 gets the footer; any other type shows no SMS or call buttons.
        if(mActivityType == 0){
            View footer = LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_main_right_menu, null);
            // Both footer buttons go to onClick, which tells them apart by view id.
            footer.findViewById(R.id.tv_selector).setOnClickListener(this);
            footer.findViewById(R.id.tv_buy_voucher_title).setOnClickListener(this);
            addFooterView(footer);
        }
    }


    @Override
    public RecyclerView.Adapter createAdapter() {
        return new MaintainDynamicAdapter(getData());
    }

    @Override
    public void onItemClick(int position, DynamicCarInfo goodsInfo, View view) {
    }

    @Override
    public Call<BaseResponse<Page<DynamicCarInfo>>> createCall() {
        // No paged request; the list is filled by loadList instead.
        return null;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new CarDynamicItemDecoration(Objects.requireNonNull(getContext()));
    }

    @Override
    protected void loadOthers() {
        super.loadOthers();
        // The three requests run in parallel with no fixed completion order; both header responses
        // go into the same layout through setData.
        loadUserInfo();//加载页面头部信息
        loadCarInfo();
        loadList();
    }

    /*
     *@Description 获取车辆详情
     */
    private void loadCarInfo() {
        JsonObject object = new JsonObject();
        object.addProperty("carId", mCarId);
        object.addProperty("customerId", mCustomerId);
        ApiServices.maintainServices.getCarDetails(object).enqueue(new ResponseCallback<BaseResponse<CarInfo>>() {
            @Override
            public void onSuccess(BaseResponse<CarInfo> data) {
                CarInfo carInfo = data.getReturnDataList();
                // A null car result leaves the header unchanged, and a failure is ignored.
                if(carInfo != null){
                    mMaintainDetailsLayout.setData(carInfo);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /*
     *@Description 获取顾客信息
     */
    private void loadUserInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", mCustomerId);
        Call<BaseResponse<CustomerInfo>> details = ApiServices.userServices.getCustomerInfo(jsonObject);
        putCall("loadUserInfo", details);
        details.enqueue(new ResponseCallback<BaseResponse<CustomerInfo>>() {
            @Override
            public void onSuccess(BaseResponse<CustomerInfo> data) {
                // The customer is also kept in a field for sendSms and callPhone.
                mCustomerInfo = data.getReturnDataList();
                if(mCustomerInfo != null){
                    mMaintainDetailsLayout.setData(data.getReturnDataList());
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /*
     *@Description 加载动态列表
     */
    private void loadList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("carId", mCarId);
        jsonObject.addProperty("customerId", mCustomerId);
        Call<BaseResponse<List<DynamicCarInfo>>> details = ApiServices.maintainServices.getDynamicInfo(jsonObject);
        putCall("details", details);
        details.enqueue(new ResponseCallback<BaseResponse<List<DynamicCarInfo>>>() {
            @Override public void onSuccess(BaseResponse<List<DynamicCarInfo>> data) {
                // Entries are appended to the current data, and the current data is shown even
                // when the response list is null.
                if (data.getReturnDataList() != null) {
                    getData().addAll(data.getReturnDataList());
                }
                showCurrentData();
            }

            @Override
            public void onFailure(ApiException e) {
                // On failure the placeholder is set to COMPLETE with empty text.
                showState(PlaceHolderView.State.COMPLETE, "");
            }
        });
    }

    @Override public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_selector://发送短信
                sendSms();
                break;
            case R.id.tv_buy_voucher_title://拨打电话
                callPhone();
                break;
            default:break;
        }
    }
    private void sendSms() {
        // Runs only once the customer info has a non-empty mobile; the message body is empty.
        if(mCustomerInfo != null && !TextUtils.isEmpty(mCustomerInfo.getCustomerMobile())){
            ClipboardUtil.sendSms(Objects.requireNonNull(getContext()), mCustomerInfo.getCustomerMobile(),
                    "");
        }
    }

    private void callPhone(){
        // Does nothing until a non-empty mobile has arrived.
        if(mCustomerInfo != null && !TextUtils.isEmpty(mCustomerInfo.getCustomerMobile())){
            ClipboardUtil.callPhone(Objects.requireNonNull(getContext()),
                    mCustomerInfo.getCustomerMobile());
        }
    }

}
