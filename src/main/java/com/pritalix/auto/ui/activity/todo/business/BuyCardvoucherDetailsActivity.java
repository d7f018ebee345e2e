/*
 * Shows one card-and-voucher purchase order fetched by its id, and lets staff cancel it with a
 * reason picked from a list the server supplies. start puts the launch extras that initView3
 * reads, and RequestData2 then calls loadDetail, whose result goes to bindDetail to fill the
 * customer, car, coupon and time views and to choose which bottom buttons show from status and
 * sourceType. Cancelling runs loadCancelReasons, which refills the shared cancelReasons list
 * behind the picker built in initPicker. The picked index then goes to cancelOrder, which reloads
 * the detail on success. The status field persists across reloads so that a changed status can be
 * posted on the EventBus.
 */
package com.pritalix.auto.ui.activity.todo.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cy.common.base.BaseRefreshActivity;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.BuyCardOrderDetailsBean;
import com.pritalix.auto.model.todo.business.GiveUpServiceBean;
import com.pritalix.auto.ui.activity.common.MainActivity;

import app.api.ApiServices;
import app.passport.adapter.CouponCardAdapter;
import app.util.ImageLoader2;
import app.util.OrderStatusHelper;
import app.util.RecyclerViewHelper;
import com.cy.common.utils.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：买卡券详情
 */
public class BuyCardvoucherDetailsActivity extends BaseRefreshActivity {

    private TextView statusText, statusDetailText, continueButton,
            backHomeButton, cancelOrderButton;
    private TextView carVinText, carStyleText, carNumberText, tradeNoText, arriveTimeText, orderTimeText, timeLabelText, timeValueText, prizeText;
    private TextView customerNameText, customerLeaveText, customerMobileText;
    private ImageView cardImage, avatarImage;
    /**
     * Built once in initPicker, after which loadCancelReasons only shows it and the confirm and
     * close handlers read or dismiss it.
     */
    private OptionsPickerView optionsPicker;
    private Group orderGroup;
    /**
     * Value 0, which is also the default when the extra is absent, makes both the title-bar finish
     * and back press open BusinessProcessingManagerActivity.
     */
    private int entranceType;
    private String orderId;
    /**
     * sourceType true shows the continue and back-home buttons for status 1, and false hides them.
     * showCustomerInfo false hides the whole customer block. Both default to false when the extras
     * are missing.
     */
    private boolean sourceType, showCustomerInfo;
    /**
     * The value 101 marks that no detail has been bound yet, so bindDetail posts no status-change
     * event on the first load.
     */
    private int status = 101;
    /**
     * This is the same list instance handed to optionsPicker.setPicker. loadCancelReasons clears
     * and refills it in place rather than reassigning it, and cancelOrder indexes it by the picked
     * position.
     */
    private List<String> cancelReasons = new ArrayList<>();
    /**
     * Taken from the last bound detail and sent with the cancel request. It stays null until a
     * detail load succeeds.
     */
    private String serviceId;
    private CouponCardAdapter couponAdapter;

    /**
     * The key names here must match the ones initView3 reads back. The title travels under
     * "detailTitle".
     */
    public static void start(Context context, String orderId, boolean sourceType, boolean showCustomerInfo, String title, int entranceType) {
        Intent intent = new Intent(context, BuyCardvoucherDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("showCustomerInfo", showCustomerInfo);
        intent.putExtra("detailTitle", title);
        intent.putExtra("entranceType", entranceType);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutId3() {
        return R.layout.activity_buy_cardvoucher_details;
    }

    @Override
    public void initView3() {
        orderId = getIntent().getStringExtra("orderId");
        sourceType = getIntent().getBooleanExtra("sourceType", false);
        showCustomerInfo = getIntent().getBooleanExtra("showCustomerInfo", false);
        String title = getIntent().getStringExtra("detailTitle");
        entranceType = getIntent().getIntExtra("entranceType", 0);
        setActivityTitle(title);

        statusText = findViewById(R.id.tv_order_status);
        statusDetailText = findViewById(R.id.tv_status_wait_pay);
        continueButton = findViewById(R.id.tv_continue_to_handle);
        backHomeButton = findViewById(R.id.tv_goto_home);
        cancelOrderButton = findViewById(R.id.tv_cancel_order);
        orderGroup = findViewById(R.id.gp_order);

        ConstraintLayout clClienteleInfo = findViewById(R.id.cl_clientele_info);
        avatarImage = findViewById(R.id.iv_user_image);
        customerNameText = findViewById(R.id.tv_user_name);
        customerLeaveText = findViewById(R.id.tv_user_leave);
        customerMobileText = findViewById(R.id.tv_user_phone);
        cardImage = findViewById(R.id.iv_order_image);
        carVinText = findViewById(R.id.tv_car_vid);
        carStyleText = findViewById(R.id.tv_car_type);
        carNumberText = findViewById(R.id.tv_license_plate);
        RecyclerView rvClienteleInfo = findViewById(R.id.rv_clientele_info);
        tradeNoText = findViewById(R.id.tv_trade_no);
        arriveTimeText = findViewById(R.id.tv_arrive_time);
        TextView orderTitleText = findViewById(R.id.tv_title_order_tieme);
        orderTimeText = findViewById(R.id.tv_order_time);
        timeLabelText = findViewById(R.id.tv_title_time);
        timeValueText = findViewById(R.id.tv_time);
        prizeText= findViewById(R.id.tv_prize);

        // Hides only the customer container. bindDetail still fills its views on each load.
        if (!this.showCustomerInfo) {
            clClienteleInfo.setVisibility(View.GONE);
        }
        // Kept in a field so bindDetail can replace its list with the coupons of each loaded
        // order.
        couponAdapter = new CouponCardAdapter(this);
        RecyclerViewHelper
                .with(this, rvClienteleInfo)
                .linear()
                .setAdapter(couponAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The picker is created here, before any cancel tap can happen. It starts with the still
        // empty cancelReasons list.
        initPicker();
    }

    @Override
    public void initListener() {
        super.initListener();
        cancelOrderButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        backHomeButton.setOnClickListener(this);
    }

    @Override
    public void onClickFinish() {
        super.onClickFinish();
        // With entranceType 0, closing through the title bar also opens the business processing
        // manager screen.
        if (entranceType == 0) {
            goToProcessing();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_goto_home: //返回首页
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_cancel_order: //取消订单
                // The cancel tap does not cancel at once. It fetches the reasons first, and the
                // picker appears only after they arrive.
                loadCancelReasons();
                break;
            case R.id.tv_continue_to_handle://继续办理
                startActivity(new Intent(mContext, BusinessProcessingManagerActivity.class));
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same redirect as onClickFinish, run after the default back handling.
        if (entranceType == 0) {
            goToProcessing();
        }
    }

    private void goToProcessing() {
        startActivity(new Intent(mContext, BusinessProcessingManagerActivity.class));
    }


    @Override
    public void RequestData2() {
        loadDetail();
    }

    /**
     * A null payload on success leaves every view as it was. A failed call swaps in the error
     * placeholder instead.
     */
    private void loadDetail() {
        showLoading(true);
        final JsonObject params = new JsonObject();
        params.addProperty("id", orderId);
        ApiServices.staffApi.getBuyCardOrderDetails(params)
                .enqueue(new ResponseCallback<BaseResponse<BuyCardOrderDetailsBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BuyCardOrderDetailsBean> response) {
                        showLoading(false);
                        dismissProgressDialog();
                        // For this call the payload is a single BuyCardOrderDetailsBean, not a
                        // list.
                        BuyCardOrderDetailsBean bean = response.getReturnDataList();
                        if (bean != null) {
                            bindDetail(bean);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        showLoading(false);
                        dismissProgressDialog();
                        switchLayout(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void bindDetail(BuyCardOrderDetailsBean orderDetialBean) {
        serviceId = orderDetialBean.getServiceId();
        // Example: on the first load status is still 101, so nothing is posted. On a reload after
        // cancelOrder, if status moved from 1 to -1, an EventMessage with code 203 is posted on
        // the default bus.
        if (status != 101 && status != orderDetialBean.getStatus()) {
            EventMessage msg = new EventMessage(203);
            EventBus.getDefault().post(msg);
        }
        status = orderDetialBean.getStatus();
        statusText.setText(OrderStatusHelper.getInstance(mContext).getOrderProgressText(status)); //订单进度文案
        // Only for status -1 is the cancel reason appended directly after the pay-status text,
        // with no separator.
        statusDetailText.setText(OrderStatusHelper.getInstance(mContext).getPayStatusText(status)//订单支付、物流、取消文案
                + (status == -1 ? orderDetialBean.getCancelReason() : ""));
        //控制底部按钮布局显示
        if ((status == 1)) {
            // For status 1 the cancel button is always visible. Continue and back-home show only
            // when the screen was opened with sourceType true.
            if (!sourceType) {
                continueButton.setVisibility(View.GONE);
                backHomeButton.setVisibility(View.GONE);
            } else {
                continueButton.setVisibility(View.VISIBLE);
                backHomeButton.setVisibility(View.VISIBLE);
            }
            cancelOrderButton.setVisibility(View.VISIBLE);
        } else {
            // Any other status hides cancel. When sourceType is true, continue and back-home keep
            // whatever visibility they already had.
            cancelOrderButton.setVisibility(View.GONE);
            if (!sourceType) {
                backHomeButton.setVisibility(View.GONE);
                continueButton.setVisibility(View.GONE);
            }
        }

        // The label is reset on every bind, whatever the status.
        backHomeButton.setText("返回首页");

        //客户信息
        ImageLoader2.getInstance().loadImage(this, orderDetialBean.getHeadimg(), avatarImage);
        customerNameText.setText(orderDetialBean.getCustomerName());
        customerLeaveText.setText(orderDetialBean.getCustomerLeave());
        customerMobileText.setText(orderDetialBean.getCustomerMobile());

        //商品信息
        Glide.with(this).load(getResources().getDrawable(R.drawable.icon_common_card)).into(cardImage);

        carVinText.setText(orderDetialBean.getCarVin());
        carStyleText.setText(orderDetialBean.getCarStyle());
        carNumberText.setText(orderDetialBean.getCarNumber());

        // Replaces the adapter's data with this order's coupon cards and redraws the whole list.
        couponAdapter.setList(orderDetialBean.getBuyCouponCards());
        couponAdapter.notifyDataSetChanged();
        // The price is shown exactly as returned, prefixed with the yuan sign, for example 99
        // becomes ￥99.
        prizeText.setText("￥"+orderDetialBean.getPrize());

        tradeNoText.setText(orderDetialBean.getWxTradeno());
        arriveTimeText.setText(orderDetialBean.getArriveTime());
        orderTimeText.setText(orderDetialBean.getOrderTime());
        // -1 shows the cancel time and 2 shows the pay time as the completion time, and both show
        // the order group. 1 hides the group. Any other status leaves the group and the time texts
        // as they were.
        switch (status) {
            case -1: //已取消
                orderGroup.setVisibility(View.VISIBLE);
                timeLabelText.setText("取消时间");
                timeValueText.setText(orderDetialBean.getCancelTime());
                break;
            case 1://待办理
                orderGroup.setVisibility(View.GONE);

                break;
            case 2://已完成
                orderGroup.setVisibility(View.VISIBLE);
                timeLabelText.setText("完成时间");
                timeValueText.setText(orderDetialBean.getPayTime());
                break;
            default:
                break;
        }
    }


    //     --------------------------------- 取消订单 -----------------------------

    private void initPicker() {
        // The selection listener receives the chosen indices. Only the first one is used, via
        // onOptionPicked.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext,
                this::onOptionPicked);
        // Uses a custom layout, so the title and the confirm and close buttons are wired by
        // setupCancelReasonDialog instead of the picker defaults.
        builder.setLayoutRes(R.layout.common_options_selector,
                this::setupCancelReasonDialog);
        builder.setContentTextSize(21);
        builder.isDialog(false);
        // This is a single non-cyclic column that starts at the first reason and can be dismissed
        // by tapping outside it.
        builder.setCyclic(false, false, false);
        builder.setSelectOptions(0);
        builder.setOutSideCancelable(true);
        builder.isCenterLabel(false);
        builder.isRestoreItem(true);
        optionsPicker = builder.build();
        // Binds the picker to the shared list, which is still empty at this point.
        optionsPicker.setPicker(cancelReasons);
    }

    /**
     * Only the first-column index matters, because the picker has a single list of reasons.
     */
    private void onOptionPicked(int options1, int option2, int options3, View v) {
        cancelOrder(options1);
    }

    private void setupCancelReasonDialog(View view) {
        TextView title = view.findViewById(R.id.tv_cs_title);
        title.setText("取消原因");

        View confirm = view.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this::onConfirmCancelClick);

        View close = view.findViewById(R.id.tv_cancle);
        close.setOnClickListener(this::onDismissClick);
    }

    private void onConfirmCancelClick(View view) {
        // returnData reports the current selection to onOptionPicked, so confirming both starts
        // cancelOrder and then closes the picker.
        optionsPicker.returnData();
        optionsPicker.dismiss();
    }

    private void onDismissClick(View view) {
        optionsPicker.dismiss();
    }

    /**
     * Sends the order id, the reason text at the picked position and the current serviceId.
     * Success reloads the detail, so the new status is shown and may trigger the status-change
     * event. Failure shows the exception message.
     */
    private void cancelOrder(int position) {
        JsonObject params = new JsonObject();
        params.addProperty("id", orderId);
        params.addProperty("msg", cancelReasons.get(position));
        params.addProperty("serviceId", serviceId);
        ApiServices.staffApi
                .cancelOrder(params)
                .enqueue(new ResponseCallback<BaseResponse<String>>() {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        ToastUtils.show("订单取消成功");
                        loadDetail();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    private void loadCancelReasons() {
        JsonObject params = new JsonObject();
        // The fixed keyword "endreason1" selects which reason list the server returns.
        params.addProperty("keyword", "endreason1");
        ApiServices.staffApi
                .getGiveUpReasons(params)
                .enqueue(new ResponseCallback<BaseResponse<ArrayList<GiveUpServiceBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<ArrayList<GiveUpServiceBean>> response) {
                        // A null or empty reason list shows the network toast and never opens the
                        // picker, so an order cannot be cancelled without at least one reason.
                        if (response != null && response.getReturnDataList() != null && response.getReturnDataList().size() > 0) {
                            cancelReasons.clear();
                            for (GiveUpServiceBean bean : response.getReturnDataList()) {
                                // Each entry is the bean's value text, and that same text is later
                                // sent as the cancel message.
                                cancelReasons.add(bean.getValue());
                            }
                            if (optionsPicker != null) {
                                optionsPicker.show();
                            }

                        } else {
                            ToastUtils.show("网络开小差了，请检查网络设置或重试");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show("网络开小差了，请检查网络设置或重试");
                    }
                });
    }
}
