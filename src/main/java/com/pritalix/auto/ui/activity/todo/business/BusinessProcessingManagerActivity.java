/*
 * Shows the customer of one service ticket and opens each business screen for that customer. The
 * ticket id, customer id and the three status flags come from the intent through readExtras. The
 * name, phone, avatar and level come from SharedPrefs, so showCustomer only mirrors what was
 * stored before this screen opened. Before any business screen opens, the code checks membership,
 * then (for vehicle services) that the customer has a vehicle, and sends the user to registration
 * or certification when a check fails. EventBus results from those screens raise the flags, so the
 * next tap goes straight through; the subscription lasts from initView2 until onDestroy.
 */
package com.pritalix.auto.ui.activity.todo.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.pritalix.auto.R;

import app.api.ApiServices;
import app.util.ImageLoader2;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业务办理：服务单的客户和各项业务的入口
 * <p>
 * Opened from a to-do item with the ticket in the extras and the customer's display fields in
 * SharedPrefs. The screens further on come back here with a plain intent (launchMode singleTask),
 * which keeps the ticket already shown.
 */
public class BusinessProcessingManagerActivity extends TitleActivity {
    /**
     * Sent on to every business screen, so it must stay the ticket shown.
     */
    private String serviceId;
    /**
     * Can be replaced by event 207 when the chosen vehicle belongs to another customer.
     */
    private String customerId;
    /**
     * True means no reception call is needed for this ticket.
     */
    private boolean isRead;
    /**
     * 1 when the customer is a registered member, 1 when a vehicle is certified, 1 when the customer
     * has a vehicle.
     */
    private int isMobile;
    private int isAuth;
    private int isCar;

    @Override
    public int setLayoutId2() {
        return R.layout.activity_business_processing_manager;
    }

    @Override
    public void initView2() {
        // The screen has no remote content to wait for, so the title screen's loading view is
        // hidden at once.
        showLoading(false);
        setActivityTitle(getString(R.string.business_processing_title));
        EventBus.getDefault().register(this);
        // Must run before initData, whose showCustomer and markRead read the flags and ids set
        // here.
        readExtras(getIntent());
        findViewById(R.id.rl_customer).setOnClickListener(this);
        findViewById(R.id.wbp_returned_factory).setOnClickListener(this);
        findViewById(R.id.wbp_vehicle_detection).setOnClickListener(this);
        findViewById(R.id.wbp_electronic_passport).setOnClickListener(this);
        findViewById(R.id.wbp_store_card_voucher).setOnClickListener(this);
        findViewById(R.id.wbp_buy_card).setOnClickListener(this);
        findViewById(R.id.wbp_registered_members).setOnClickListener(this);
        findViewById(R.id.wbp_certification_vehicle).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        showCustomer();
        // Runs after showCustomer and does not wait for it; the request result does not change the
        // screen.
        markRead();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A plain intent from a later screen keeps the ticket; one that names a ticket replaces it.
        if (intent.hasExtra("key_service_id")) {
            // Stored so that getIntent returns the new ticket from now on.
            setIntent(intent);
            readExtras(intent);
            markRead();
        }
        // Runs even for a plain intent, because a later screen may have changed the stored
        // customer fields.
        showCustomer();
    }

    private void readExtras(Intent intent) {
        serviceId = intent.getStringExtra("key_service_id");
        customerId = intent.getStringExtra("key_custom_id");
        // Defaults to true, so an intent without this extra never sends a reception call.
        isRead = intent.getBooleanExtra("isRead", true);
        // Each flag defaults to 0, so a missing extra counts as not registered, not certified and
        // without a vehicle.
        isMobile = intent.getIntExtra("key_ismobile", 0);
        isAuth = intent.getIntExtra("KEY_IS_CERTIFICATION", 0);
        isCar = intent.getIntExtra("key_isCar", 0);
    }

    /**
     * 客户头像、姓名、手机号和等级，取自打开本页前写入的 SharedPrefs
     */
    private void showCustomer() {
        ((TextView) findViewById(R.id.tv_name)).setText(
                SPUtils.getInstance().getString("key_service_customer_name"));
        ((TextView) findViewById(R.id.tv_phone)).setText(
                SPUtils.getInstance().getString("key_service_customer_mobile"));
        ImageLoader2.getInstance().loadImage(mContext,
                SPUtils.getInstance().getString("key_service_customer_head_path"),
                (ImageView) findViewById(R.id.iv_avatar), 0);
        String levelName = SPUtils.getInstance().getString("key_service_customer_level_name_string");
        TextView tvLevel = findViewById(R.id.tv_level);
        // An empty or missing level hides the badge instead of leaving an empty label.
        if (!TextUtils.isEmpty(levelName)) {
            tvLevel.setText(levelName);
            tvLevel.setVisibility(View.VISIBLE);
        } else {
            tvLevel.setVisibility(View.GONE);
        }
        // The subtitles follow the flags, so calling this again after an event updates the text.
        setSubtitle(R.id.wbp_registered_members,
                isMobile == 1 ? R.string.business_registered : R.string.business_unregistered);
        setSubtitle(R.id.wbp_certification_vehicle,
                isAuth == 1 ? R.string.business_certified : R.string.business_uncertified);
    }

    /**
     * Each entry widget holds its own tv_content view, which this finds inside the given widget.
     */
    private void setSubtitle(int widgetId, int text) {
        ((TextView) findViewById(widgetId).findViewById(R.id.tv_content)).setText(text);
    }

    /**
     * 未读的服务单在打开时接待（标记已读）
     */
    private void markRead() {
        // Skips reading a ticket that is already read, or a ticket without an id.
        if (isRead || TextUtils.isEmpty(serviceId)) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("id", serviceId);
        ApiServices.staffApi.submitReception(params)
                .enqueue(new ResponseCallback<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {
                        // Set only after the server accepts; a failure leaves it false, and the
                        // next intent that names a ticket reads it again.
                        isRead = true;
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed reception is only logged; the screen stays usable.
                        Logger.log("接待服务单失败：" + e.getMessage());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_customer://客户详情
                Intent intent = new Intent(mContext, CustomerDetailsActivity.class);
                intent.putExtra("customerId", customerId);
                intent.putExtra("key_service_id", serviceId);
                startActivity(intent);
                break;
            case R.id.wbp_returned_factory://返厂下单
                openReturnedFactory(0);
                break;
            case R.id.wbp_vehicle_detection://车辆检测
                openReturnedFactory(1);
                break;
            case R.id.wbp_electronic_passport://电子护照
                openReturnedFactory(3);
                break;
            case R.id.wbp_store_card_voucher://本店卡券
                // Card screens need a member; a non-member is sent to registration instead.
                if (checkMember()) {
                    Intent cards = new Intent(mContext, StoreCardVoucherActivity.class);
                    cards.putExtra("customerId", customerId);
                    cards.putExtra("serviceId", serviceId);
                    startActivity(cards);
                }
                break;
            case R.id.wbp_buy_card://购买卡券
                if (checkMember()) {
                    Intent buy = new Intent(mContext, BuyCardActivity.class);
                    buy.putExtra("key_service_id", serviceId);
                    startActivity(buy);
                }
                break;
            case R.id.wbp_registered_members://注册会员
                // A registered customer gets only a notice, so registration is never opened twice.
                if (isMobile == 1) {
                    ToastUtils.show(getString(R.string.business_registered));
                } else {
                    openRegisteredMembers();
                }
                break;
            case R.id.wbp_certification_vehicle://认证车辆
                // Certification requires a member, the same order that event 106 assumes.
                if (checkMember()) {
                    openCertificationVehicle();
                }
                break;
        }
    }

    /**
     * 选择车辆后进入对应业务：0 返厂下单，1 车辆检测，3 电子护照。客户没有车辆时先认证车辆。
     */
    private void openReturnedFactory(int type) {
        // Membership is checked first, so a non-member without a vehicle lands on registration,
        // not on certification.
        if (!checkMember()) {
            return;
        }
        // For example isMobile 1 and isCar 0 on vehicle detection: the notice shows and
        // certification opens; after event 106 sets isCar to 1, the next tap opens
        // ReturnedFactoryActivity with key_type 1.
        if (isCar != 1) {
            ToastUtils.show("请先认证车辆");
            openCertificationVehicle();
            return;
        }
        // One screen serves all three services; key_type tells it which one.
        Intent intent = new Intent(mContext, ReturnedFactoryActivity.class);
        intent.putExtra("key_type", type);
        intent.putExtra("key_custom_id", customerId);
        intent.putExtra("key_service_id", serviceId);
        startActivity(intent);
    }

    /**
     * 非会员先注册会员
     */
    private boolean checkMember() {
        if (isMobile != 1) {
            ToastUtils.show("请先注册会员");
            // Opens registration as a side effect, so callers only have to stop when this returns
            // false.
            openRegisteredMembers();
            return false;
        }
        return true;
    }

    private void openRegisteredMembers() {
        Intent intent = new Intent(mContext, RegisteredMembersActivity.class);
        intent.putExtra("customerId", customerId);
        // The name comes from SharedPrefs, the same value shown at the top of this screen.
        intent.putExtra("customerName", SPUtils.getInstance().getString("key_service_customer_name"));
        startActivity(intent);
    }

    private void openCertificationVehicle() {
        Intent intent = new Intent(mContext, CertificationVehicleActivity.class);
        intent.putExtra("customerId", customerId);
        intent.putExtra("key_service_id", serviceId);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage message) {
        switch (message.getCode()) {
            case 106://车辆认证成功，认证只在注册会员之后
                // A certification implies a member with a vehicle, so all three flags are raised
                // together.
                isMobile = 1;
                isAuth = 1;
                isCar = 1;
                // Refreshes the subtitles at once, while the user is still on a later screen.
                showCustomer();
                break;
            case 107://注册会员成功
                isMobile = 1;
                showCustomer();
                break;
            case 207://选择的车辆属于另一位客户
                // Later intents carry the new id; the customer fields shown at the top come from
                // SharedPrefs and are not changed here.
                customerId = (String) message.getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2.
        EventBus.getDefault().unregister(this);
    }
}
