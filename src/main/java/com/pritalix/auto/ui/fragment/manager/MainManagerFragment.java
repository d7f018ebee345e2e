/*
 * Runs the manager home screen: a profile header, order and customer counts, this week's rank and
 * a weekly bar chart. Loading runs as one chain guarded by mIsRefreshing. refresh slides in the
 * loading view and, 400 ms later, refreshReal starts requestUserInfo. That leads to requestCounts,
 * then requestRankInfo, then requestHistogramInfo, and finally loadComplete slides the view back
 * out. The header is redrawn from mUserInfo on resume and whenever UserInfoCache reports a save.
 * Bus events refresh only the counts, and only while no full refresh is running. The fragment
 * registers with EventBus in onCreate and with the cache in initData, and removes both in
 * onDestroy.
 */
package com.pritalix.auto.ui.fragment.manager;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.cy.common.base.BaseFragment;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.widget.HistogramView;
import app.util.CommonUtils;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.apiservices.ApiServices;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.global.NotiEntity;
import app.detect.model.UserInfoCache;
import com.pritalix.auto.logic.IRefresh;
import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.model.manager.ManagerCountInfo;
import com.pritalix.auto.model.manager.ManagerHistogramInfo;
import com.pritalix.auto.model.manager.ThisWeekRankInfo;
import com.pritalix.auto.ui.activity.manager.MyOrderActivity;
import com.pritalix.auto.ui.activity.manager.RankActivity;
import com.pritalix.auto.ui.activity.manager.SettingsActivity;
import com.pritalix.auto.ui.activity.manager.StoreCustomerActivity;
import com.pritalix.auto.ui.activity.manager.UserInfoActivity;
import com.pritalix.auto.ui.activity.manager.WriteOffRecordActivity;
import com.pritalix.auto.ui.widget.RefreshLoadingView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * @功能描述 管理首页
 */
public class MainManagerFragment extends BaseFragment implements View.OnClickListener, UserInfoCache.Listener<UserInfo>, IRefresh {

    private ImageView mIvAvatar;
    private TextView mTvName, mTvLevel, mTvStoreName, mTvRank, mTvStoreCustomer, mTvReturnOrderCount, mTvSaleOrder, mTvUseRecord, mTvMembersCount
            , mTvHistogram, mTvReturnOrder;
    private HistogramView mHistogramView;
    /**
     * Read from UserInfoCache in initData and replaced in onSaved. requestHistogramInfo takes its
     * user id from this field.
     */
    private UserInfo mUserInfo;
    /**
     * True from refreshReal until loadComplete. It blocks a new refresh and keeps bus events from
     * starting a second counts request.
     */
    private boolean mIsRefreshing;
    private RefreshLoadingView mRefreshLoadingView;
    /**
     * Built once, on the first startStartAnim call. loadComplete reverses it, so a refresh must
     * have started before loadComplete runs.
     */
    private ObjectAnimator mRefreshAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_loading;
    }

    @Override
    public void onResume() {
        super.onResume();
        setUserInfo();
    }

    @Override
    protected void initView(View view) {
        mRefreshLoadingView = view.findViewById(R.id.refreshLoadingView);
        mIvAvatar = view.findViewById(R.id.iv_avatar);
        // Each field is bound by the id shown, and several of these ids differ from the field's
        // name. When changing the layout, go by the id.
        mTvName = view.findViewById(R.id.tv_multi_select_dialog_sure);
        mTvLevel = view.findViewById(R.id.tv_left_title);
        mTvStoreName = view.findViewById(R.id.tv_store);
        mTvRank = view.findViewById(R.id.tv_question);
        mTvStoreCustomer = view.findViewById(R.id.tv_store_customer_count);
        mTvMembersCount = view.findViewById(R.id.tv_manager);
        mTvReturnOrderCount = view.findViewById(R.id.tv_order);
        mTvStoreCustomer = view.findViewById(R.id.tv_store_customer_count);
        mTvReturnOrder = view.findViewById(R.id.tv_remove);

        mTvSaleOrder = view.findViewById(R.id.tv_reservation_time);
        mTvUseRecord = view.findViewById(R.id.tv_update_write_off_people);
        mTvHistogram = view.findViewById(R.id.tv_goods_name);
        mHistogramView = view.findViewById(R.id.histogramView);

        view.findViewById(R.id.rl_info).setOnClickListener(this);
        view.findViewById(R.id.ll_store_name).setOnClickListener(this);
        view.findViewById(R.id.ll_return_order).setOnClickListener(this);
        view.findViewById(R.id.ll_sale_order).setOnClickListener(this);
        view.findViewById(R.id.ll_use_record).setOnClickListener(this);
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_rank).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The listener is added before the first refresh, so a save made by requestUserInfo
        // reaches onSaved.
        UserInfoCache.addListener(UserInfo.class, this);
        mUserInfo = UserInfoCache.getInstance().getCurrentUser();
        refresh();
    }

    @Override
    public void refresh() {
        Logger.logError("refresh = " + mIsRefreshing);
        // This check only catches a chain that is already running. The flag is set 400 ms later in
        // refreshReal, so two quick calls both start the animation.
        if (mIsRefreshing) return;
        if (mRefreshLoadingView != null) {
            mRefreshLoadingView.setState(RefreshLoadingView.State.LOADING);
        }

        startStartAnim();
    }

    private void refreshReal() {
        // Checked again because refresh does not set the flag. Of several delayed calls, only the
        // first starts the request chain.
        if (mIsRefreshing) return;
        mIsRefreshing = true;
        requestUserInfo();
    }

    private void requestUserInfo() {
        Call<BaseResponse<UserInfo>> call = ApiServices.userServices.getUserInfo();
        putCall("getUserInfo", call);
        call.enqueue(new ResponseCallback<BaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                UserInfo userInfo = response.getReturnDataList();
                // An empty user id is handled like a failure. The chain stops with
                // loadComplete(false), and the counts, rank and chart are not requested.
                if (!TextUtils.isEmpty(userInfo.getUserId())) {
                    // Saved before requestCounts, which reads the agent id back from
                    // UserInfoCache's current user.
                    UserInfoCache.saveAll(UserInfo.class, userInfo);
                    requestCounts();
                } else {
                    ToastUtils.show("无法获取用户信息");
                    loadComplete(false);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                loadComplete(false);
                ToastUtils.show("无法获取用户信息");
            }
        });
    }

    /**
     * Also called from handleEvent outside a refresh. The rank and histogram requests then do not
     * follow it.
     */
    private void requestCounts() {
        JsonObject object = new JsonObject();
        object.addProperty("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        Call<BaseResponse<ManagerCountInfo>> call = ApiServices.managerServices.getManagerCounts(object);
        putCall("requestCounts", call);
        // Taken when the request is sent, so a counts request started by handleEvent outside a
        // refresh still ends after its own reply.
        final boolean chained = mIsRefreshing;
        call.enqueue(new ResponseCallback<BaseResponse<ManagerCountInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ManagerCountInfo> response) {
                setCounts(response.getReturnDataList());
                // Within a refresh, the chain goes on to the rank whether counts succeed or fail,
                // so a counts failure does not stop the refresh.
                if (chained) requestRankInfo();
            }

            @Override
            public void onFailure(ApiException e) {
                if (chained) requestRankInfo();
            }
        });
    }

    private void requestRankInfo() {
        JsonObject json = new JsonObject();
        // The user id here comes from the "user_id" preference, not from mUserInfo.
        json.addProperty("userId", SPUtils.getInstance().getString("user_id"));
        Call<BaseResponse<ThisWeekRankInfo>> call = ApiServices.managerServices.getThisWeekRank(json);
        putCall("getThisWeekRank", call);
        call.enqueue(new ResponseCallback<BaseResponse<ThisWeekRankInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ThisWeekRankInfo> response) {
                String rankId = response.getReturnDataList().getRankId();
                if (!TextUtils.isEmpty(rankId)) {
                    // A rank id of "3" shows as "No.3". An empty rank id leaves the earlier text
                    // in place.
                    mTvRank.setText(String.format("No.%s", rankId));
                }
                requestHistogramInfo();
            }

            @Override
            public void onFailure(ApiException e) {
                requestHistogramInfo();
            }
        });
    }

    private void requestHistogramInfo() {
        JsonObject object = new JsonObject();
        object.addProperty("userId", mUserInfo.getUserId());
        Call<BaseResponse<ManagerHistogramInfo>> call = ApiServices.managerServices.getManagerHistogram(object);
        putCall("requestHistogramInfo", call);
        call.enqueue(new ResponseCallback<BaseResponse<ManagerHistogramInfo>>() {
            @Override
            public void onSuccess(BaseResponse<ManagerHistogramInfo> response) {
                // The refresh is marked complete before the chart data is parsed.
                loadComplete(true);
                List<HistogramView.Bar> results = new ArrayList<>();
                List<ManagerHistogramInfo.Histograminfo> list = response.getReturnDataList().getNewWeek();
                if (list != null && list.size() > 0) {
                    ManagerHistogramInfo.Histograminfo histogramInfo;
                    for (int i = 0; i < list.size(); i++) {
                        histogramInfo = list.get(i);
                        HistogramView.Bar histogram = new HistogramView.Bar();
                        // Each week entry becomes one bar, with its customer sum as the value and
                        // its date as the label.
                        histogram.setValue(histogramInfo.getSumcustomer());
                        histogram.setLabel(histogramInfo.getDate());
                        results.add(histogram);
                    }
                }
                // With no entries, the chart keeps its earlier bars and mTvHistogram stays
                // visible. It is hidden only once bars are set.
                if (results.size() != 0) {
                    mHistogramView.setData(results);
                    mTvHistogram.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                loadComplete(false);
            }
        });
    }

    private void loadComplete(boolean success) {
        mIsRefreshing = false;
        // Neither the view nor the animator is null-checked. loadComplete is reached only through
        // a chain that refresh started, and by then the animator exists.
        mRefreshLoadingView.setState(success ? RefreshLoadingView.State.COMPLETE : RefreshLoadingView.State.ERROR);
        mRefreshAnim.setStartDelay(100);
        // Playing the animator backwards returns translationY from 115 dp to 0 and alpha from 1 to
        // 0.3, after the 100 ms delay.
        mRefreshAnim.reverse();
    }

    private void startStartAnim() {
        int dpHeight = CommonUtils.dpToPx(115);
        if (mRefreshAnim == null) {
            // Alpha goes from 0.3 to 1. translationY runs 0, 115 dp, 123 dp, then back to 115 dp,
            // so the view overshoots by 8 dp before settling.
            PropertyValuesHolder pvAlpha = PropertyValuesHolder.ofFloat("alpha", 3 / 10.0f, 1f);
            PropertyValuesHolder pvHeight = PropertyValuesHolder.ofFloat("translationY", 0, dpHeight, dpHeight + CommonUtils.dpToPx(8), dpHeight);
            mRefreshAnim = ObjectAnimator.ofPropertyValuesHolder(mRefreshLoadingView, pvAlpha, pvHeight);
            mRefreshAnim.setStartDelay(100);
            mRefreshAnim.setDuration(400);
        }

        if (mRefreshLoadingView != null) {
            // Posted 400 ms after start. With the 100 ms start delay and the 400 ms duration, the
            // request starts while the slide still has 100 ms left. Without the view, refreshReal
            // never runs.
            mRefreshLoadingView.postDelayed(() -> {
                refreshReal();
            }, 400);
        }
        mRefreshAnim.start();
    }

    private void setUserInfo() {
        if (mUserInfo == null) return;

        // mContext is used as an Activity, and Glide is skipped for a destroyed one. The text
        // fields are still filled.
        if (mContext != null && !mContext.isDestroyed()) {
            Glide.with(mContext).load(mUserInfo.getCustomerHeadimg()).into(mIvAvatar);
        }
        mTvName.setText(mUserInfo.getUserName());
        mTvLevel.setText(mUserInfo.getUserRoleName());
        mTvStoreName.setText(mUserInfo.getUserAgentName());
    }

    private void setCounts(ManagerCountInfo countInfo) {
        if (countInfo == null) return;
        // The order count goes to mTvReturnOrder, and the sum price goes to mTvReturnOrderCount.
        mTvStoreCustomer.setText(countInfo.getCustomerCount());
        mTvReturnOrder.setText(countInfo.getOrderCount());
        mTvSaleOrder.setText(countInfo.getSalesCount());
        mTvUseRecord.setText(countInfo.getUserCounponCount());
        mTvMembersCount.setText(countInfo.getUserIsauth());
        mTvReturnOrderCount.setText(countInfo.getSumPrice());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_info:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.ll_store_name:
                startActivity(new Intent(getActivity(), StoreCustomerActivity.class));
                break;
            case R.id.ll_return_order:
                // Both order rows open the same activity with the left search screen and differ
                // only in order type.
                MyOrderActivity.startMyOrder(mContext, MyOrderActivity.OrderType.RETURN_ORDER, BaseSearchActivity.SearchType.LEFT_SEARCH_SCREEN);
                break;
            case R.id.ll_sale_order:
                MyOrderActivity.startMyOrder(mContext, MyOrderActivity.OrderType.SALE_ORDER, BaseSearchActivity.SearchType.LEFT_SEARCH_SCREEN);
                break;
            case R.id.ll_use_record:
                startActivity(new Intent(getActivity(), WriteOffRecordActivity.class));
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                break;
            case R.id.ll_rank:
                startActivity(new Intent(getContext(), RankActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaved(UserInfo... userInfo) {
        if (userInfo != null && userInfo.length > 0) {
            // Only the first saved user is used.
            mUserInfo = userInfo[0];
            // setUserInfo is posted to the UI thread whatever thread the cache calls from.
            // requireNonNull throws when mContext is null.
            Objects.requireNonNull(mContext).runOnUiThread(() -> setUserInfo());
        }
    }

    public void onDataDelete(UserInfo... userInfo) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage event) {
        if (event != null) {
            switch (event.getCode()) {
                case 106:
                case 204:
                    // Outside a refresh, mIsRefreshing is false, so requestCounts updates only the
                    // counts and does not go on to rank or chart. During a refresh, the event is
                    // dropped.
                    if (!mIsRefreshing) requestCounts();
                    break;
                case 103:
                    Bundle mBundle = event.getBundle();
                    if (null != mBundle) {
                        // Only a message with notification type 2 or 10 in the "key_getui_message"
                        // bundle entry updates the counts.
                        NotiEntity notiEntity = mBundle.getParcelable("key_getui_message");
                        if (null != notiEntity) {
                            int notitype = notiEntity.getType();
                            switch (notitype) {
                                case 2:
                                case 10:
                                    if (!mIsRefreshing) requestCounts();
                                    break;
                            }
                        }
                    }
                    break;
                default:
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removes both registrations made in onCreate and initData.
        UserInfoCache.removeListener(UserInfo.class, this);
    }
}
