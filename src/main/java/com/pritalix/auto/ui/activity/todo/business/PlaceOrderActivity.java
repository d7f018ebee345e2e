/*
 * Shows an order preview passed in by intent (car, order items, coupon and points deductions,
 * total), lets the user reprice it on the coupon and points screens, and submits it. initView2
 * reads the extras and sets up the item list, then initData fills the static selectedCoupons from
 * the coupons checked in the preview before showOrder draws it. The coupon and points screens come
 * back through onActivityResult, which swaps in their new preview and redraws. The statics
 * pointsUsed and selectedCoupons are what submitOrder sends, and onDestroy empties both so the
 * next order starts with none.
 */
package com.pritalix.auto.ui.activity.todo.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.utils.NumberUtil;
import com.cy.common.utils.ToastUtils;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.CarStyle;
import com.pritalix.auto.model.todo.business.PreOrderInfo;
import com.pritalix.auto.model.todo.business.RealOrderBean;
import com.pritalix.auto.model.todo.business.RequestPlaceOrderBean;
import com.pritalix.auto.model.todo.business.ReturnDataQueryVehicleInfo;
import com.pritalix.auto.model.todo.business.SelectorCouponDetialBean;

import app.api.ApiServices;
import app.passport.adapter.OrderDetailAdapter;
import app.util.Logger;
import app.util.RecyclerViewHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单：返厂下单的预览（项目、卡券、积分、合计）和提交
 * <p>
 * The preview comes from SelectorPackageActivity. SelectorCouponActivity and IntegralNowActivity
 * price the order again and return the new preview; they read and write the coupons and points
 * below.
 */
public class PlaceOrderActivity extends TitleActivity {
    /**
     * 本单使用的积分
     */
    public static int pointsUsed = 0;
    /**
     * 本单使用的卡券
     */
    public static ArrayList<SelectorCouponDetialBean> selectedCoupons = new ArrayList<>();

    /**
     * Two request codes, but onActivityResult handles both answers the same way.
     */
    private static final int REQUEST_COUPON = 101;
    private static final int REQUEST_POINTS = 102;

    /**
     * Only chooses between the certified and uncertified text in showCar.
     */
    private boolean cardAuthState;
    private String customId;
    private String serviceId;
    private PreOrderInfo orderInfo;
    private ReturnDataQueryVehicleInfo carInfo;
    /**
     * Holds the products, packages and additionals chosen earlier. It is passed on to both
     * repricing screens and copied into the submitted order.
     */
    private RequestPlaceOrderBean requestData;
    private OrderDetailAdapter adapter;

    /**
     * Returns the static list itself, so a caller that changes it also changes what submitOrder
     * sends.
     */
    public static List<SelectorCouponDetialBean> getUseCouponCards() {
        return selectedCoupons;
    }

    /**
     * Sets the points that submitOrder sends. A value above zero also turns the points row in
     * showOrder into a deduction.
     */
    public static void setUsePointsValue(int value) {
        pointsUsed = value;
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_place_order;
    }

    @Override
    public void initView2() {
        showLoading(false);
        setActivityTitle(getString(R.string.place_order_title));
        Intent intent = getIntent();
        cardAuthState = intent.getBooleanExtra("key_card_auth_state", false);
        customId = intent.getStringExtra("key_custom_id");
        serviceId = intent.getStringExtra("key_service_id");
        // initData, showOrder and onClick read orderInfo without a null check, so this extra has
        // to be present.
        orderInfo = intent.getParcelableExtra("key_common_parcelable");
        carInfo = intent.getParcelableExtra("key_parcelable_car_info");
        requestData = intent.getParcelableExtra("key_request_data_parcelable");

        // The list starts empty and is filled from the preview by showOrder.
        adapter = new OrderDetailAdapter(mContext, new ArrayList<>(), "0");
        RecyclerViewHelper.with(mContext, (RecyclerView) findViewById(R.id.rv_order_detail))
                .linear()
                .noScroll()
                .setAdapter(adapter);
        // All three clicks go to this activity's onClick.
        findViewById(R.id.ll_select_coupon).setOnClickListener(this);
        findViewById(R.id.ll_use_points).setOnClickListener(this);
        findViewById(R.id.tv_submit_order).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Does nothing when the car extra is missing.
        showCar();
        // The coupons marked checked in the preview are the ones it was priced with.
        selectedCoupons.clear();
        // A null coupon list is treated as empty, so no coupon is selected.
        for (PreOrderInfo.CouponcardsBean bean : orderInfo.getCouponcards() == null
                ? new ArrayList<PreOrderInfo.CouponcardsBean>() : orderInfo.getCouponcards()) {
            if (bean.isChecked()) {
                // Only the card id and kindnum are copied, and these are what submitOrder sends.
                SelectorCouponDetialBean detailBean = new SelectorCouponDetialBean();
                detailBean.setCustomerCardId(bean.getId());
                detailBean.setKindnum(bean.getKindnum());
                selectedCoupons.add(detailBean);
            }
        }
        showOrder();
    }

    private void showCar() {
        if (carInfo == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_car_number)).setText(carInfo.getNumber());
        ((TextView) findViewById(R.id.tv_car_vin)).setText(carInfo.getVin());
        CarStyle carStyle = carInfo.getCarStyle();
        // An empty part becomes "" but keeps its space. For example, brand "A", an empty serie and
        // name "B" give "A  B".
        if (carStyle != null) {
            ((TextView) findViewById(R.id.tv_car_style)).setText(String.format("%s %s %s",
                    TextUtils.isEmpty(carStyle.getBrand()) ? "" : carStyle.getBrand(),
                    TextUtils.isEmpty(carStyle.getSerie()) ? "" : carStyle.getSerie(),
                    TextUtils.isEmpty(carStyle.getName()) ? "" : carStyle.getName()));
        }
        ((TextView) findViewById(R.id.tv_car_auth)).setText(
                cardAuthState ? R.string.business_certified : R.string.business_uncertified);
    }

    /**
     * 订单项目、卡券抵扣、积分抵现和合计
     */
    private void showOrder() {
        // The adapter gets the preview's original price as its total alongside the item list.
        adapter.total = orderInfo.getOrignalprice();
        adapter.setList(orderInfo.getOrderSumbit());

        TextView couponValue = findViewById(R.id.tv_coupon_value);
        // If any coupon is selected, the row shows the preview's coupon deduction with two
        // decimals. Otherwise it shows how many coupons the preview offers, e.g. 3 with none
        // selected, and 0 when the list is null.
        if (selectedCoupons.size() > 0) {
            couponValue.setText("-¥" + NumberUtil.FormatValue(2, orderInfo.getReduceprice()));
        } else {
            int count = orderInfo.getCouponcards() == null ? 0 : orderInfo.getCouponcards().size();
            couponValue.setText(getString(R.string.place_order_coupon_count, count));
        }
        TextView pointsValue = findViewById(R.id.tv_points_value);
        // The same rule applies to points: the deduction when points are used, otherwise the
        // usable points from the preview.
        if (pointsUsed > 0) {
            pointsValue.setText("-¥" + NumberUtil.FormatValue(2, orderInfo.getPointsreduceprice()));
        } else {
            pointsValue.setText(getString(R.string.place_order_points_count, orderInfo.getCanusepoints()));
        }
        ((TextView) findViewById(R.id.tv_order_total)).setText("¥ " + NumberUtil.FormatValue(2, orderInfo.getPrice()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_select_coupon://选择卡券
                // The coupon screen reads its choices from this static list, so it is refilled
                // from the current preview before each launch.
                SelectorCouponActivity.Companion.getCouponList().clear();
                if (orderInfo.getCouponcards() != null) {
                    SelectorCouponActivity.Companion.getCouponList().addAll(orderInfo.getCouponcards());
                }
                Intent coupon = new Intent(mContext, SelectorCouponActivity.class);
                coupon.putExtra("key_request_data_parcelable", requestData);
                coupon.putExtra("key_service_id", serviceId);
                startActivityForResult(coupon, REQUEST_COUPON);
                break;
            case R.id.ll_use_points://积分抵现
                // Ten points make one unit of deduction, so the order amount left after coupons caps
                // the points.
                double amount = Double.parseDouble(orderInfo.getOrignalprice()) - orderInfo.getReduceprice();
                Intent points = new Intent(mContext, IntegralNowActivity.class);
                points.putExtra("totalIntegral", orderInfo.getCanusepoints());
                // The cast drops any fraction of a point, e.g. 99.95 left becomes 999.
                points.putExtra("usableIntegral", (int) (amount * 10));
                points.putExtra("key_request_data_parcelable", requestData);
                points.putExtra("key_service_id", serviceId);
                startActivityForResult(points, REQUEST_POINTS);
                break;
            case R.id.tv_submit_order://提交订单
                submitOrder();
                break;
        }
    }

    /**
     * Both screens answer 102 with the new preview in key_common_parcelable.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, other result codes and a missing intent leave the preview unchanged.
        if ((requestCode == REQUEST_COUPON || requestCode == REQUEST_POINTS) && resultCode == 102 && data != null) {
            PreOrderInfo info = data.getParcelableExtra("key_common_parcelable");
            if (info == null) {
                return;
            }
            // An error answer keeps the preview already shown.
            if (TextUtils.equals(info.getResult(), "error")) {
                // The points were refused, so the points of the preview still shown stay in use.
                ToastUtils.show(info.getMsg());
                pointsUsed = orderInfo.getUsepoints();
                return;
            }
            // The new preview replaces the old one, and showOrder redraws it together with the
            // current statics.
            orderInfo = info;
            showOrder();
        }
    }

    /**
     * 提交订单，成功后进入订单详情
     */
    private void submitOrder() {
        // The dialog is dismissed in both callbacks.
        showProgressDialog();
        ZipOrderInfoBean bean = new ZipOrderInfoBean();
        bean.setServiceId(serviceId);
        bean.setProducts(requestData.getProducts());
        bean.setPackages(requestData.getPackages());
        bean.setAdditionals(requestData.getAdditionals());
        // The live static list is sent, so coupons chosen on the coupon screen reach the order.
        bean.setUsecouponcards(getUseCouponCards());
        // The flag is 1 only when points are used, and the value is sent either way.
        bean.setUsepointsflag(pointsUsed > 0 ? 1 : 0);
        bean.setUsepointsvalue(pointsUsed);
        ApiServices.staffApi.submitOrders(bean)
                .enqueue(new ResponseCallback<BaseResponse<RealOrderBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<RealOrderBean> response) {
                        dismissProgressDialog();
                        // A null response and a null data body both end with the same message.
                        RealOrderBean realOrder = response == null ? null : response.getReturnDataList();
                        if (realOrder == null) {
                            ToastUtils.show("返回数据为空");
                            return;
                        }
                        // An error result or a missing order shows the server's message and stays
                        // on this screen.
                        if (TextUtils.equals(realOrder.getResult(), "error") || realOrder.getOrder() == null) {
                            ToastUtils.show(realOrder.getMsg());
                            return;
                        }
                        // The event is posted before the order detail opens. finish() then removes
                        // this screen, so back does not return to an order already submitted.
                        EventBus.getDefault().post(new EventMessage(204));
                        Intent intent = new Intent(mContext, ReturnedFactoryOrderDetialActivity.class);
                        intent.putExtra("orderId", realOrder.getOrder().getId());
                        intent.putExtra("customerId", customId);
                        intent.putExtra("key_service_id", serviceId);
                        intent.putExtra("entranceType", 0);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // The same message is logged and shown, and the user stays on this screen
                        // to try again.
                        dismissProgressDialog();
                        Logger.log("onFailure:提交订单：" + e.getMessage());
                        ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * The coupons and points belong to this order only.
     */
    @Override
    protected void onDestroy() {
        // Resets the statics shared with the coupon and points screens.
        super.onDestroy();
        pointsUsed = 0;
        selectedCoupons.clear();
    }
}
