/*
 * Shows one store order, fetched by its order number, laid out according to an order status passed
 * in by the caller. launch puts the number and status in the intent, and initData reads them back.
 * initView2 looks up the views, and load requests the order; on success it stores the result and
 * calls showOrderInfo to fill the views. The status picks which group of views is visible, and
 * every other field comes from the fetched StoreOrderInfo. callPhone needs orderInfo, which is set
 * only by a successful load.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.bumptech.glide.Glide;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.StoreOrderInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.api.ApiServices;
import app.ui.SpanUtils;
import app.util.ClipboardUtil;
import app.util.DialogBuilder;
import com.cy.common.utils.ToastUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class OrderDetailsActivity extends TitleActivity {

    /**
     * Filled by the order request in load, and null until that request succeeds.
     */
    public StoreOrderInfo orderInfo;
    public TextView mobileView;
    public String orderNo;
    public TextView statusTitle;
    public TextView statusDesc;
    public TextView customerName;
    public TextView levelName;
    public DialogBuilder callDialog;
    /**
     * Status string from the intent. showOrderInfo handles the values "0" and "1".
     */
    public String orderStatus;
    /**
     * Shown only for status "1" and hidden for status "0".
     */
    public Group deliveryGroup;
    public TextView buyTime;
    public TextView reservationTime;
    public TextView deliveryTime;
    public TextView writeOffPeople;
    public RoundRectImageView customerAvatar;

    public RoundRectImageView productImage;
    public TextView productName;
    public TextView productSpec;
    public TextView productCount;


    @Override
    public int setLayoutId2() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData() {
        super.initData();
        orderNo = getIntent().getStringExtra("order_info");
        orderStatus = getIntent().getStringExtra("orderStatus");
    }

    @Override
    public void initView2() {
        statusTitle = findViewById(R.id.tv_status_title);
        statusDesc = findViewById(R.id.tv_status_description);
        customerName = findViewById(R.id.tv_customer_name);
        mobileView = findViewById(R.id.tv_phone_number);
        levelName = findViewById(R.id.tv_customer_type);
        buyTime = findViewById(R.id.tv_buy_time);
        reservationTime = findViewById(R.id.tv_reservation_time);
        deliveryTime = findViewById(R.id.tv_delivery_time);
        writeOffPeople = findViewById(R.id.tv_write_off_people);
        customerAvatar = findViewById(R.id.iv_head_icon);
        productImage = findViewById(R.id.iv_product);
        productName = findViewById(R.id.tv_product_name);
        productSpec = findViewById(R.id.tv_product_specifications);
        productCount = findViewById(R.id.tv_product_count);
        deliveryGroup = findViewById(R.id.gp_commped);

    }

    @Override
    public void load() {
        super.load();
        JsonObject params = new JsonObject();
        // The order number is sent under the key tradeno.
        params.addProperty("tradeno", orderNo);
        Call<BaseResponse<StoreOrderInfo>> call = ApiServices.orderApi.getOrderDetail(params);
        // Registered with putCall under "orderDetails" before it is queued.
        putCall("orderDetails", call);
        call.enqueue(new ResponseCallback<BaseResponse<StoreOrderInfo>>() {
            @Override
            public void onSuccess(BaseResponse<StoreOrderInfo> response) {
                // The order is stored before showOrderInfo reads it, and the content switches to
                // COMPLETE only after the views are filled.
                orderInfo = response.getReturnDataList();
                showOrderInfo();
                switchLayout(PlaceHolderView.State.COMPLETE);
            }

            @Override
            public void onFailure(ApiException e) {
                // On failure orderInfo stays unset, and the screen shows the error state with a
                // network hint.
                switchLayout(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
            }
        });

    }

    public final void showOrderInfo() {
        // orderStatus must not be null, since a switch on a null String throws
        // NullPointerException. "0" sets the waiting-for-delivery texts, hides the delivery group
        // and shows the write-off group; "1" sets the delivered texts and does the opposite. Any
        // other value matches neither case and leaves the titles and groups as the layout set
        // them.
        switch (orderStatus) {
            case "0":
                statusTitle.setText(R.string.order_wait_delivery);
                statusDesc.setText(R.string.order_wait_delivery_desc);
                deliveryGroup.setVisibility(View.GONE);
                findViewById(R.id.gp_write_off).setVisibility(View.VISIBLE);
                break;

            case "1":
                statusTitle.setText(R.string.order_already_delivery);
                statusDesc.setText(R.string.order_already_delivery_desc);
                deliveryGroup.setVisibility(View.VISIBLE);
                findViewById(R.id.gp_write_off).setVisibility(View.GONE);
                break;
        }
        customerName.setText(orderInfo.getCustomerName());
        levelName.setText(orderInfo.getLevelName());
        // The level view is hidden when the level name is null or empty.
        levelName.setVisibility(TextUtils.isEmpty(orderInfo.getLevelName()) ? View.GONE : View.VISIBLE);
        mobileView.setText(orderInfo.getMobile());
        Glide.with(this).load(orderInfo.getCustomerImg()).into(customerAvatar);
        Glide.with(this).load(orderInfo.getGoodsImg()).into(productImage);
        // The start index passed is the prefix length, so it falls just past the prefix: 5 for
        // "商品名称：" and 3 for "数量：".
        SpannableString sp1 = SpanUtils.createColorSpan(String.format("商品名称：%s", orderInfo.getGoodsname()), getResources().getColor(R.color.main_text_color_gray), "商品名称：".length(), -1);
        productName.setText(sp1);
        SpannableString sp2 = SpanUtils.createColorSpan(String.format("商品规格：%s", orderInfo.getSaleValue()), getResources().getColor(R.color.main_text_color_gray), "商品规格：".length(), -1);
        productSpec.setText(sp2);
        SpannableString sp3 = SpanUtils.createColorSpan(String.format("数量：%s", orderInfo.getOrdernumber()), getResources().getColor(R.color.main_text_color_gray), "数量：".length(), -1);
        productCount.setText(sp3);
        buyTime.setText(orderInfo.getOrdertime());
        reservationTime.setText(orderInfo.getSubscribeTime());
        deliveryTime.setText(orderInfo.getUseTime());
        writeOffPeople.setText(orderInfo.getVerUserName());
    }

    /**
     * Asks before acting on the customer's number. An empty or missing number stops with a toast
     * and no dialog.
     */
    public void callPhone(View view) {
        if (TextUtils.isEmpty(orderInfo.getMobile())) {
            ToastUtils.show("手机号为空");
            return;
        }
        SpannableString message = SpanUtils.createColorSpan(String.format(getString(R.string.order_call_someone), orderInfo.getMobile()), Color.parseColor("#D7BE1E"), 3, 14);
        callDialog = DialogBuilder.create(mContext).setLayout(R.layout.common_dialog_left_right).setMessage(message).setLeftButton(getString(R.string.order_cancel), this::dismissCallDialog)
                .setRightButton(getString(R.string.order_ok), this::confirmCall).show();
    }

    private void dismissCallDialog() {
        callDialog.dismiss();
    }

    private void confirmCall() {
        callDialog.dismiss();
        // After the dialog closes, the number is passed to ClipboardUtil.copy.
        ClipboardUtil.copy(mContext, orderInfo.getMobile());
    }

    /**
     * The number goes under "order_info" and the status under "orderStatus", the keys initData
     * reads.
     */
    public static void launch(Context context, String orderNo, String status) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("order_info", orderNo);
        intent.putExtra("orderStatus", status);
        context.startActivity(intent);
    }
}
