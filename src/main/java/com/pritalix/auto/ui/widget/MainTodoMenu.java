/*
 * Builds the home to-do menu of six CommonItem entries, loads their counts from the server and
 * sends each tap to the matching screen. Construction inflates the layout, puts a placeholder hint
 * on each entry, sets this view as their click listener and calls loadItemCounts right away, so
 * every new instance starts two network requests. One request fills five of the counts from a
 * statistics endpoint keyed by dealer; the other fills the cloud-shop order count keyed by user
 * id. The reservation-maintenance entry is hidden at inflation, and a tap on it only shows a
 * not-open message.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.pritalix.auto.R;
import com.pritalix.auto.base.BaseSearchActivity;
import com.pritalix.auto.model.todo.HomeItemCountBean;
import com.pritalix.auto.ui.activity.mellelor.MelleLorActivity;
import com.pritalix.auto.ui.activity.todo.MaintainExpireActivity;
import com.pritalix.auto.ui.activity.todo.RecBuyCarActivity;
import com.pritalix.auto.ui.activity.todo.StoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.TodayReservationActivity;

import app.api.ApiServices;
import app.api.CloudApi;
import app.detect.model.UserInfoCache;
import app.ui.FastClickGuard;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.google.gson.JsonObject;

public class MainTodoMenu extends FrameLayout implements View.OnClickListener {

    /**
     * 预约保养
     */
    public CommonItem reservationMaintenance;
    /**
     * 购物订单
     */
    public CommonItem shoppingOrder;
    /**
     * 云店工单
     */
    public CommonItem melleLor;
    /**
     * 今日预约
     */
    public CommonItem todayReservation;
    /**
     * 保养到期
     */
    public CommonItem maintain;
    /**
     * 推荐购车
     */
    public CommonItem recBuyCar;

    /**
     * Unlike the delegating form elsewhere, this calls super directly, so each constructor has to
     * call initViews itself.
     */
    public MainTodoMenu(@NonNull Context context) {
        super(context);
        initViews();
    }

    public MainTodoMenu(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_main_todo_menu, this);
        reservationMaintenance = view.findViewById(R.id.ci_reservation_maintenance);
        // Hidden from the start, yet the count callback still writes 0 into it and may show its
        // dot.
        reservationMaintenance.setVisibility(View.GONE);
        shoppingOrder = view.findViewById(R.id.ci_shopping_order);
        melleLor = view.findViewById(R.id.ci_cloud_shop);
        todayReservation = view.findViewById(R.id.ci_today_reservation);
        maintain = view.findViewById(R.id.ci_maintain);
        recBuyCar = view.findViewById(R.id.ci_rec_buy_car);

        // Placeholder shown until loadItemCounts writes real numbers; if a request fails, the
        // placeholder stays.
        reservationMaintenance.setRightHintText("...");
        shoppingOrder.setRightHintText("...");
        melleLor.setRightHintText("...");
        todayReservation.setRightHintText("...");
        maintain.setRightHintText("...");
        recBuyCar.setRightHintText("...");

        reservationMaintenance.setOnClickListener(this);//预约保养
        shoppingOrder.setOnClickListener(this);//购物订单
        melleLor.setOnClickListener(this);//云店工单
        todayReservation.setOnClickListener(this);//今日预约
        maintain.setOnClickListener(this);//保养到期
        recBuyCar.setOnClickListener(this);//推荐购车
        loadItemCounts();
    }

    /**
     * 获取首页各项数量
     */
    public void loadItemCounts() {
        final JsonObject params = new JsonObject();
        // Reads the current user from UserInfoCache, so a user must already be cached when the
        // menu is built, because the constructor calls this method.
        params.addProperty("dealerId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        CloudApi staffApi = ApiServices.staffApi;
        // The statistics request and the cloud-order request run independently; either may finish
        // first, and a failure in one leaves the other's entries unaffected.
        staffApi.getStatistics(params).enqueue(new ResponseCallback<BaseResponse<HomeItemCountBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeItemCountBean> response) {
                if (response != null && response.getReturnDataList() != null) {
                    HomeItemCountBean bean = response.getReturnDataList();
                    // Reservation maintenance always shows 0 whatever the response says; only its
                    // dot depends on the flag.
                    reservationMaintenance.setTextRight("" + 0);
                    // The dot is only ever set to VISIBLE here and never hidden, so once shown it
                    // stays shown for this view.
                    if (bean.getFlag()) reservationMaintenance.setDotVisibility(View.VISIBLE);
                    // Concatenating with "" turns the count into its decimal text; for example, 12
                    // becomes "12".
                    shoppingOrder.setTextRight("" + bean.getFtmsOrdersCount());
                    maintain.setTextRight("" + bean.getCarCount());
                    todayReservation.setTextRight("" + bean.getAppointmentPactDateCount());
                    recBuyCar.setTextRight("" + bean.getRecommendCount());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                Logger.log("onFailure:--->HomeItemCounts:" + e.getMessage());
            }
        });

        //获取云店订单数
        final JsonObject params1 = new JsonObject();
        params1.addProperty("userId", UserInfoCache.getInstance().getCurrentUser().getUserId());
        staffApi.countYdOrder(params1).enqueue(new ResponseCallback<BaseResponse<HomeItemCountBean>>() {
            @Override
            public void onSuccess(BaseResponse<HomeItemCountBean> response) {
                // A null response or null data leaves the placeholder hint in place.
                if (response == null) return;
                HomeItemCountBean bean = response.getReturnDataList();
                if (bean != null) {
                    int num = bean.getYdOrderNum();
                    melleLor.setTextRight("" + num);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                Logger.log("获取云店订单：Error：" + e.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Entries are told apart by view id; an id not listed here falls through with no action.
        switch (v.getId()) {
            case R.id.ci_reservation_maintenance://预约保养
                //功能暂未开放
                ToastUtils.show(getResources().getString(R.string.temporary_not_open));
                break;

            case R.id.ci_shopping_order://购物订单
                // Taps that FastClickGuard reports within its 1000 ms window are dropped, so a
                // double tap does not open the screen twice; the reservation entry needs no guard
                // because it only shows a toast.
                if (FastClickGuard.isFastClick(1000)) {
                    return;
                }
                intent = new Intent(getContext(), StoreOrderActivity.class);
                getContext().startActivity(intent);
                break;

            case R.id.ci_cloud_shop://云店工单
                if (FastClickGuard.isFastClick(1000)) {
                    return;
                }
                intent = new Intent(getContext(), MelleLorActivity.class);
                getContext().startActivity(intent);
                break;

            case R.id.ci_today_reservation://今日预约
                if (FastClickGuard.isFastClick(1000)) {
                    return;
                }
                intent = new Intent(getContext(), TodayReservationActivity.class);
                getContext().startActivity(intent);
                break;

            case R.id.ci_maintain://保养到期
                if (FastClickGuard.isFastClick(1000)) {
                    return;
                }
                // Opens the maintenance-expiry screen through its launch helper with
                // SearchType.CANCEL, not with a bare Intent.
                MaintainExpireActivity.launch(getContext(), BaseSearchActivity.SearchType.CANCEL);
                break;

            case R.id.ci_rec_buy_car://推荐购车
                if (FastClickGuard.isFastClick(1000)) {
                    return;
                }
                intent = new Intent(getContext(), RecBuyCarActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }
}
