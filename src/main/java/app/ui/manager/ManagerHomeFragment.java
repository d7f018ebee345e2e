/*
 * Drives the manager home screen: the user card, store counts, weekly rank and a weekly histogram.
 * A refresh slides the loading view in and, 400ms later, runs the requests one after another: user
 * info, then counts, then rank, then histogram. The refreshing flag blocks overlapping loads from
 * the start of loadData until finishRefresh clears it and slides the view back. Outside this
 * chain, saves reported by UserInfoCache rebind the card, and some EventBus messages reload only
 * the counts. Taps on the header and tiles open the related screens.
 */
package app.ui.manager;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cy.common.base.BaseFragment;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.widget.HistogramView;
import com.pritalix.auto.R;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.global.NotiEntity;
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

import app.api.ApiServices;
import app.api2.Refreshable;
import app.detect.model.UserInfoCache;
import app.util.CommonUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import org.greenrobot.eventbus.EventBus;

public class ManagerHomeFragment extends BaseFragment
        implements View.OnClickListener, UserInfoCache.Listener<UserInfo>, Refreshable {

    /**
     * Set in loadData and cleared only in finishRefresh. While it is true, refresh and loadData
     * both return early.
     */
    public boolean refreshing;
    /**
     * Taken from UserInfoCache in initData and replaced by onSaved. bindUserInfo and
     * fetchHistogram read it.
     */
    public UserInfo userInfo;
    public RefreshLoadingView loadingView;
    public ImageView avatar;
    public TextView userName;
    public TextView roleName;
    public TextView storeName;
    public TextView rankView;
    public TextView memberCount;
    public TextView customerCount;
    public TextView orderCount;
    public TextView totalPrice;
    public TextView salesCount;
    public TextView couponCount;
    public TextView histogramTitle;
    public HistogramView histogram;
    /**
     * Created once in startLoadingAnimation and reused; finishRefresh plays it in reverse.
     */
    public ObjectAnimator animator;

    @Override
    public int initLayout() {
        return R.layout.fragment_main_manager;
    }

    @Override
    public void initView(View view) {
        loadingView = view.findViewById(R.id.refreshLoadingView);
        avatar = view.findViewById(R.id.avatar);
        userName = view.findViewById(R.id.tv_username);
        roleName = view.findViewById(R.id.tv_role_name);
        storeName = view.findViewById(R.id.tv_store_name);
        rankView = view.findViewById(R.id.tv_rank);
        customerCount = view.findViewById(R.id.tv_store_customer);
        memberCount = view.findViewById(R.id.tv_member_count);
        totalPrice = view.findViewById(R.id.tv_transaction_amount);
        customerCount = view.findViewById(R.id.tv_store_customer);
        orderCount = view.findViewById(R.id.tv_return_order);
        salesCount = view.findViewById(R.id.tv_sale_order);
        couponCount = view.findViewById(R.id.tv_use_record);
        histogramTitle = view.findViewById(R.id.tv_histogram);
        histogram = view.findViewById(R.id.histogramView);

        //////////////////////// 设置监听  //////////////////////
        view.findViewById(R.id.rv_clientele_info).setOnClickListener(this);
        view.findViewById(R.id.ll_store_name).setOnClickListener(this);
        view.findViewById(R.id.ll_return_order).setOnClickListener(this);
        view.findViewById(R.id.ll_sale_order).setOnClickListener(this);
        view.findViewById(R.id.ll_use_record).setOnClickListener(this);
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_rank).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Registered here and removed in onDestroy; onSaved rebinds the card whenever the cache
        // reports saved users.
        UserInfoCache.addListener(UserInfo.class, this);
        userInfo = UserInfoCache.getInstance().getCurrentUser();
        // Starts the first load as soon as the data is initialised.
        refresh();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_store_name:
                intent = new Intent(getActivity(), StoreCustomerActivity.class);
                break;
            case R.id.rv_clientele_info:
                intent = new Intent(getActivity(), UserInfoActivity.class);
                break;
            case R.id.ll_return_order:
                // The order tiles go through MyOrderActivity.startMyOrder with the return or sale
                // type and return early, skipping startActivity below.
                MyOrderActivity.startMyOrder(mContext, MyOrderActivity.OrderType.RETURN_ORDER,
                        BaseSearchActivity.SearchType.LEFT_SEARCH_SCREEN);
                return;
            case R.id.ll_sale_order:
                MyOrderActivity.startMyOrder(mContext, MyOrderActivity.OrderType.SALE_ORDER,
                        BaseSearchActivity.SearchType.LEFT_SEARCH_SCREEN);
                return;
            case R.id.ll_use_record:
                intent = new Intent(getActivity(), WriteOffRecordActivity.class);
                break;
            case R.id.iv_setting:
                intent = new Intent(getActivity(), SettingsActivity.class);
                break;
            case R.id.ll_rank:
                intent = new Intent(getContext(), RankActivity.class);
                break;
            // Unknown ids return without starting anything.
            default:
                return;
        }

        startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when a subscriber registers twice, so the check makes this call
        // idempotent.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Removes the listener added in initData so the cache keeps no reference to a destroyed
        // fragment.
        UserInfoCache.removeListener(UserInfo.class, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the user card each time the fragment comes back to the foreground, using
        // whatever userInfo holds.
        bindUserInfo();
    }

    @Override
    public void refresh() {
        Logger.log("refresh = " + refreshing);
        // This is only a guard; the flag is set later in loadData. Two refreshes within the 400ms
        // delay therefore both post loadData, and the second is stopped there.
        if (refreshing) {
            return;
        }

        if (loadingView != null) {
            loadingView.setState(RefreshLoadingView.State.LOADING);
        }

        startLoadingAnimation();
    }

    @Override
    public void onSaved(UserInfo... data) {
        // Only the first saved user is bound, and a null or empty array is ignored. The bind goes
        // through runOnUiThread because it writes to views.
        if (data != null && data.length > 0) {
            userInfo = data[0];
            mContext.runOnUiThread(this::bindUserInfo);
        }
    }

    public final void loadData() {
        if (refreshing) {
            return;
        }

        // Set before the first request, so later refresh or loadData calls return early until
        // finishRefresh.
        refreshing = true;
        fetchUserInfo();
    }

    public final void fetchUserInfo() {
        Call<BaseResponse<UserInfo>> call = ApiServices.cartApi.getUserInfoById();
        putCall("getUserInfo", call);
        call.enqueue(new ResponseCallback<BaseResponse<UserInfo>>() {
            @Override
            public void onSuccess(BaseResponse<UserInfo> response) {
                UserInfo userInfo = response.getReturnDataList();
                // An empty user id counts as a failure and ends the refresh in the error state.
                // Otherwise the user is saved to the cache and the chain moves on to the counts.
                if (!TextUtils.isEmpty(userInfo.getUserId())) {
                    UserInfoCache.saveAll(UserInfo.class, new UserInfo[]{userInfo});
                    fetchCounts();
                } else {
                    ToastUtils.show("无法获取用户信息");
                    finishRefresh(false);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A failed user-info request ends the chain here, so counts, rank and histogram
                // are not loaded.
                finishRefresh(false);
                ToastUtils.show("无法获取用户信息");
            }
        });
    }

    public final void fetchCounts() {
        JsonObject req = new JsonObject();
        // Reads the agent id from the cache's current user.
        req.addProperty("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        Call<BaseResponse<ManagerCountInfo>> call = ApiServices.managerApi.getManagementCount(req);
        putCall("requestCounts", call);
        call.enqueue(new ResponseCallback<BaseResponse<ManagerCountInfo>>() {

            @Override
            public void onSuccess(BaseResponse<ManagerCountInfo> response) {
                showCounts(response.getReturnDataList());
                fetchRank();
            }

            @Override
            public void onFailure(ApiException e) {
                // A counts failure does not stop the chain: the rank is still requested and the
                // old count texts stay.
                fetchRank();
            }
        });
    }

    public final void fetchRank() {
        JsonObject req = new JsonObject();
        // The rank request uses the id stored under "user_id" in SPUtils, not the userInfo field.
        req.addProperty("userId", SPUtils.getInstance().getString("user_id"));
        Call<BaseResponse<ThisWeekRankInfo>> call = ApiServices.managerApi.getWeekUserRank(req);
        putCall("getThisWeekRank", call);
        call.enqueue(new ResponseCallback<BaseResponse<ThisWeekRankInfo>>() {

            @Override
            public void onSuccess(BaseResponse<ThisWeekRankInfo> response) {
                ThisWeekRankInfo rankInfo = response.getReturnDataList();
                String rankId = rankInfo.getRankId();
                // Rank text appears only for a non-empty id; for example "3" shows "No.3".
                // Otherwise the previous text stays.
                if (!TextUtils.isEmpty(rankId))
                    rankView.setText(String.format("No.%s", rankId));

                fetchHistogram();
            }

            @Override
            public void onFailure(ApiException e) {
                // As with the counts, a rank failure still moves on to the histogram.
                fetchHistogram();
            }
        });
    }

    public final void showCounts(ManagerCountInfo result) {
        // A null body leaves every count text unchanged.
        if (result == null)
            return;

        customerCount.setText(result.getCustomerCount());
        orderCount.setText(result.getOrderCount());
        salesCount.setText(result.getSalesCount());
        couponCount.setText(result.getUserCounponCount());
        memberCount.setText(result.getUserIsauth());
        totalPrice.setText(result.getSumPrice());
    }

    public final void bindUserInfo() {
        if (userInfo == null)
            return;

        // Skips the avatar load when the hosting activity is destroyed, but still sets the three
        // text fields.
        if (mContext != null && !mContext.isDestroyed())
            ImageLoader2.getInstance().loadImage(mContext, userInfo.getCustomerHeadimg(), avatar);

        userName.setText(userInfo.getUserName());
        roleName.setText(userInfo.getUserRoleName());
        storeName.setText(userInfo.getUserAgentName());
    }

    public final void fetchHistogram() {
        JsonObject params = new JsonObject();
        // Takes the user id from the userInfo field, unlike fetchRank.
        params.addProperty("userId", userInfo.getUserId());
        Call<BaseResponse<ManagerHistogramInfo>> call = ApiServices.managerApi.getWeekAuthRank(params);
        putCall("requestHistogramInfo", call);
        call.enqueue(new ResponseCallback<BaseResponse<ManagerHistogramInfo>>() {

            @Override
            public void onSuccess(BaseResponse<ManagerHistogramInfo> response) {
                // The refresh is marked complete before the bars are built, so the loading view
                // retracts even if the week has no data.
                finishRefresh(true);
                List<HistogramView.Bar> bars = new ArrayList<>();
                List<ManagerHistogramInfo.Histograminfo> histograminfoList = response
                        .getReturnDataList().getNewWeek();

                // Each entry of the new week becomes one bar, with the customer sum as its value
                // and the date as its label. With no entries, the previous chart and the title
                // stay as they were.
                if (histograminfoList != null && histograminfoList.size() > 0) {
                    for (int i = 0; i < histograminfoList.size(); i++) {
                        ManagerHistogramInfo.Histograminfo histograminfo = histograminfoList.get(i);
                        HistogramView.Bar bar = new HistogramView.Bar();
                        bar.setValue(histograminfo.getSumcustomer());
                        bar.setLabel(histograminfo.getDate());
                        bars.add(bar);
                    }

                    if (bars.size() != 0) {
                        histogram.setData(bars);
                        // The title view is hidden once the bars are set.
                        histogramTitle.setVisibility(View.GONE);

                    }
                }

            }

            @Override
            public void onFailure(ApiException e) {
                // A failed histogram request, like a failed user-info request, ends the refresh in
                // the error state.
                finishRefresh(false);
            }
        });
    }

    public final void startLoadingAnimation() {
        // The loading view moves 115dp down, overshoots by 8dp to 123dp and settles back at 115dp,
        // fading from 0.3 to full alpha. This runs for 400ms after a 100ms delay.
        int height = CommonUtils.dpToPx(115);
        if (animator == null) {
            PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0.3f, 1f);
            PropertyValuesHolder translate = PropertyValuesHolder
                    .ofFloat("translationY", 0, height, height + CommonUtils.dpToPx(8), height);
            animator = ObjectAnimator.ofPropertyValuesHolder(loadingView, alpha, translate);
            animator.setStartDelay(100);
            animator.setDuration(400);
        }

        if (loadingView != null) {
            // loadData is posted 400ms later, so the requests start while the slide-in is still
            // running; that animation ends at 500ms.
            loadingView.postDelayed(this::loadData, 400);
        }

        animator.start();
    }

    public final void finishRefresh(boolean success) {
        // Clearing the flag first lets the next refresh go ahead. Reversing the same animator
        // moves the view back up and fades it.
        refreshing = false;
        loadingView.setState(success ? RefreshLoadingView.State.COMPLETE : RefreshLoadingView.State.ERROR);
        animator.setStartDelay(100);
        animator.reverse();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        if (message == null)
            return;

        // Code 103 reloads the counts only when its bundle holds a push entity of type 2 or 10;
        // any other 103 returns. Codes 106 and 204 reload at once, and all other codes are
        // ignored.
        switch (message.getCode()) {
            case 103:
                Bundle bundle = message.getBundle();
                if (bundle == null)
                    return;

                NotiEntity entity = bundle.getParcelable("key_getui_message");
                if (entity == null)
                    return;

                int type = entity.getType();
                if (type != 2 &&
                        type != 10) {
                    return;
                }
                // a matching push message falls through and reloads the counts
            case 106:
            case 204:
                reloadCounts();
                break;
        }
    }

    /**
     * Fetches only the counts, outside the refresh chain. It leaves refreshing and the loading
     * view alone and ignores failures.
     */
    private void reloadCounts() {
        JsonObject req = new JsonObject();
        req.addProperty("agentId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        Call<BaseResponse<ManagerCountInfo>> call = ApiServices.managerApi.getManagementCount(req);
        putCall("reloadCounts", call);
        call.enqueue(new ResponseCallback<BaseResponse<ManagerCountInfo>>() {

            @Override
            public void onSuccess(BaseResponse<ManagerCountInfo> response) {
                showCounts(response.getReturnDataList());
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }
}
