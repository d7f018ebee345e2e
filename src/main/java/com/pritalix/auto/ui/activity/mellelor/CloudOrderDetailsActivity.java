/*
 * Shows one cloud-store order, looked up by the order id that start passes under "order_info".
 * load posts that id and, on success, stores the details and their deliver status in
 * currentStatus. bindOrderInfo then picks texts and visible rows by goods type and that status.
 * While registered with EventBus, event code 114 triggers a reload. sendParcel and the call
 * methods take a View parameter and act on the stored order id or the customer mobile.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.mellelor.CloudOrderDetailsBean;
import com.pritalix.auto.ui.widget.ParcelnputLayout;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.util.OrderStatusHelper;
import app.util.ImageLoader2;
import app.util.ClipboardUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import app.api.ApiServices;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 云店-云名片-订单详情
 */
public class CloudOrderDetailsActivity extends TitleActivity {
    private TextView statusView;
    private TextView statusDescView;
    private RoundRectImageView headImageView;
    private TextView customerNameView;
    private TextView mobileView;
    private TextView levelView;
    private ImageView productImage; //商品图片
    private TextView productNameView;
    private TextView specView;
    private TextView countView;
    private ConstraintLayout receiveLayout;
    private TextView receiverNameView;
    private TextView receiverPhoneView;
    private TextView receiverAddressView;
    private ParcelnputLayout payTimeLayout;
    private ParcelnputLayout deliverTimeLayout;
    private ParcelnputLayout logisticsCompanyLayout;
    private ParcelnputLayout trackNumberLayout;
    private LinearLayout callLayout;
    private TextView callTextView;

    /**
     * Set once in initData from the "order_info" extra and sent by every load.
     */
    private String orderId;
    private CloudOrderDetailsBean orderDetails;
    /**
     * The deliver status that bindOrderInfo branches on. Goods type 1 handles 1 to 4, and goods
     * type 2 handles only 1 and 3.
     */
    private int currentStatus;

    @Override
    public int setLayoutId2() { return R.layout.activity_cloud_order_details; }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        orderId = getIntent().getStringExtra("order_info");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage msg) {
        // Code 114 sets status 3 and reloads. A successful load replaces it with the server's
        // deliver status, so 3 holds only until the response arrives.
        if (msg != null && msg.getCode() == 114){
            currentStatus = 3;
            load();
        }
    }

    @Override
    public void initView2() {
        // Paired with unregister(this) in onDestroy. handleEvent only receives messages between
        // these two calls.
        EventBus.getDefault().register(this);
        statusView = findViewById(R.id.tv_order_status);//订单状态
        statusDescView = findViewById(R.id.tv_order_status_desc);//订单状态描述
        headImageView = findViewById(R.id.civ_user_head);//头像
        customerNameView = findViewById(R.id.tv_name);//姓名
        mobileView = findViewById(R.id.tv_mobile);//电话号码
        levelView = findViewById(R.id.tv_level);//会员等级

        productImage = findViewById(R.id.iv_product);//商品图片
        productNameView = findViewById(R.id.tv_product_name);//商品名称
        specView = findViewById(R.id.tv_product_specifications);//商品规格
        countView = findViewById(R.id.tv_product_count);//商品数量
        receiveLayout = findViewById(R.id.pl_custom_receive_layout);//取货人
        receiverNameView = findViewById(R.id.pl_receive_name);//取货人姓名
        receiverPhoneView = findViewById(R.id.pl_receive_phone);//取货人号码
        receiverAddressView = findViewById(R.id.pl_receive_address);//取货人地址
        payTimeLayout = findViewById(R.id.pl_paytime);//支付时间
        deliverTimeLayout = findViewById(R.id.pl_deliverytime);//发货时间
        logisticsCompanyLayout = findViewById(R.id.pl_logistics_company);//物流公司
        trackNumberLayout = findViewById(R.id.pl_delivery_track_number);//物流单号
        // The three delivery rows start hidden, and only the status 3 and 4 branches reveal any of
        // them.
        deliverTimeLayout.setVisibility(View.GONE);
        logisticsCompanyLayout.setVisibility(View.GONE);
        trackNumberLayout.setVisibility(View.GONE);
        callTextView = findViewById(R.id.tv_link_call);
        callLayout = findViewById(R.id.ll_call_layout);



    }

    @Override
    public void load() {
        super.load();
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        Call<BaseResponse<CloudOrderDetailsBean>> call = ApiServices.staffApi.getOrderDetail(params);
        // The call is handed to the base class under the name "cloudOrderDetail" before it is
        // enqueued.
        putCall("cloudOrderDetail", call);
        call.enqueue(new ResponseCallback<BaseResponse<CloudOrderDetailsBean>>() {
            @Override
            public void onSuccess(BaseResponse<CloudOrderDetailsBean> response) {
                orderDetails = response.getReturnDataList();
                // currentStatus must be set before bindOrderInfo, which reads it for every branch.
                currentStatus = orderDetails.getDeliverStatus();
                bindOrderInfo();
                // The page is switched to its complete state only after binding, so filled views
                // appear together.
                switchLayout(PlaceHolderView.State.COMPLETE);
            }

            @Override
            public void onFailure(ApiException e) {
                // Failure shows the error state with a retry message, and the previous details
                // stay as they were.
                switchLayout(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
            }
        });
    }

    private void bindOrderInfo(){
        customerNameView.setText(orderDetails.getCustomerName());
        // The level is passed as text by concatenating it with an empty string.
        OrderStatusHelper.getInstance(mContext).setLevelText(levelView, "" + orderDetails.getLevel());
        levelView.setVisibility(TextUtils.isEmpty(orderDetails.getLevel() + "") ? View.GONE : View.VISIBLE);
        mobileView.setText(orderDetails.getMobile());
        ImageLoader2.getInstance().loadImage(this, orderDetails.getHeadImg(), headImageView);
        Glide.with(this).load(orderDetails.getHeaderImg()).into(productImage);
        productNameView.setText(String.format("商品名称：%s", orderDetails.getGoodsName()));
        // An empty model name shows "默认" instead.
        specView.setText(String.format("商品型号：%s", TextUtils.isEmpty(orderDetails.getModelName()) ? "默认" : orderDetails.getModelName()));
        countView.setText(String.format("数量：%s", orderDetails.getPayGoodsNum()));
        // The receiver block is shown only for goods type 1 in status 1 or 3. In every other case
        // this method leaves its visibility untouched.
        if ((currentStatus == 1 || currentStatus == 3)
                && 1 == orderDetails.getGoodsType()){
            receiveLayout.setVisibility(View.VISIBLE);
            receiverNameView.setText(orderDetails.getTakedName());
            receiverPhoneView.setText(orderDetails.getTakedPhone());
            receiverAddressView.setText(orderDetails.getTakedAddress());
        }
        // Pay time is set for every goods type and status.
        payTimeLayout.setRightText(orderDetails.getPayTime());
        //按商品类型和发货状态显示订单状态
        if (orderDetails.getGoodsType() == 1){
            // Example for goods type 1 with status 3: the status texts change, all three delivery
            // rows show deliver time, company and tracking code, and both call views are hidden.
            switch (currentStatus){
                case 1:
                    statusView.setText(getResources().getString(R.string.cloud_order_wait_delivery));
                    statusDescView.setText(getString(R.string.cloud_post_goods));
                    callTextView.setVisibility(View.GONE);
                    callLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    statusView.setText(getResources().getString(R.string.order_wait_delivery));
                    statusDescView.setText(getString(R.string.order_wait_delivery_desc));
                    break;
                case 3:
                    statusView.setText(getResources().getString(R.string.cloud_order_already_delivery));
                    statusDescView.setText(getString(R.string.order_already_delivery_desc));
                    deliverTimeLayout.setVisibility(View.VISIBLE);
                    deliverTimeLayout.setRightText(orderDetails.getDeliverTime());
                    logisticsCompanyLayout.setVisibility(View.VISIBLE);
                    logisticsCompanyLayout.setRightText(orderDetails.getDeliverCumName());
                    trackNumberLayout.setVisibility(View.VISIBLE);
                    trackNumberLayout.setRightText(orderDetails.getDeliverCode());
                    callTextView.setVisibility(View.GONE);
                    callLayout.setVisibility(View.GONE);
                    break;
                // Status 4 retitles the deliver-time row and fills it with the receive time, while
                // the logistics rows stay hidden.
                case 4:
                    statusView.setText(getResources().getString(R.string.order_already_delivery));
                    statusDescView.setText(getString(R.string.order_already_delivery_desc));
                    deliverTimeLayout.setVisibility(View.VISIBLE);
                    deliverTimeLayout.setleftTitle(getResources().getString(R.string.cloud_delivery_time));
                    deliverTimeLayout.setRightText(orderDetails.getReceiveTime());
                    callTextView.setVisibility(View.GONE);
                    break;
            }
        }else if (orderDetails.getGoodsType() == 2){
            switch (currentStatus){
                case 1:
                    statusView.setText(getResources().getString(R.string.cloud_order_wait_delivery));
                    statusDescView.setText(getString(R.string.cloud_automatic_delivery));
                    break;
                case 3:
                    statusView.setText(getResources().getString(R.string.cloud_order_already_delivery));
                    statusDescView.setText(getString(R.string.cloud_alread_delivery_cardpackage));
                    deliverTimeLayout.setVisibility(View.VISIBLE);
                    deliverTimeLayout.setRightText(orderDetails.getDeliverTime());
                    callTextView.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void sendParcel(View view) {
        // Opens SendParcelActivity with the same order id this page loaded.
        SendParcelActivity.launch(this, orderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregister runs after super.onDestroy, which ends event delivery to handleEvent.
        EventBus.getDefault().unregister(this);
    }

    public void callPhone(View view) {
        // The customer mobile is read from orderDetails, so it needs a completed load. callPhone2
        // does the same.
        ClipboardUtil.callPhone(this, orderDetails.getMobile());
    }

    /**
     * The id goes under "order_info", the key initData reads.
     */
    public static void start(Context context, String orderId){
        Intent intent = new Intent(context, CloudOrderDetailsActivity.class);
        intent.putExtra("order_info", orderId);
        context.startActivity(intent);
    }

    public void callPhone2(View view) {
        ClipboardUtil.callPhone(this, orderDetails.getMobile());
    }
}
