/*
 * Shows one appointment by id: it loads the detail and the dealer's time slots, then lets staff
 * reschedule once, accept the order, or copy the contact number. load() starts RequestData and
 * loadAppointParamets together, and bindDetail maps the detail's status to labels and button
 * visibility, turning it into overdue when the appointment day has ended. Accept, reset and
 * reschedule go through ApiCalls observables kept in mRxManager. On success they post EventBus
 * messages with codes 110, 111 or 201, and accept and reschedule then reload the detail. The
 * shared dialog field holds whichever dialog was shown last, and its button callbacks dismiss it.
 */
package com.pritalix.auto.ui.activity.todo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.http.rxjava.BaseSubscriber;
import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.AppointParamet;
import com.pritalix.auto.model.todo.AppointmentOrderDetialBean;
import com.pritalix.auto.model.todo.CommonBaseBean;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.api.ApiServices;
import app.api2.ApiCalls;
import app.detect.model.UserInfoCache;
import app.ui.SpanUtils;
import app.ui.UpdateTimeSelector;
import app.util.ClipboardUtil;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.DialogBuilder;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.OrderStatusHelper;
import com.cy.common.utils.ToastUtils;
import com.google.gson.JsonObject;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 预约工单详情
 */
public class AppointmentOrderDetialActivity extends TitleActivity {
    public RoundRectImageView headImage;//头像
    public TextView customerName;//姓名
    public TextView level;//等级
    public TextView mobile;//手机号
    public TextView pactName;//联系人
    public TextView pactMobile;//联系人电话
    public TextView serveItem;//预约服务项目
    public TextView createTime;//创建时间

    public TextView reasonText;//原因
    public TextView statusText;//状态
    public TextView changeTimeButton;//改约时间 通过按钮的显示与隐藏来显示不同的状态
    public TextView callButton;//联系客户

    public Group updateTimeGroup;//修改后预约时间组
    public TextView titleAppointmentTime;//预约时间标题
    public TextView writeOffPeople;//预约时间
    public TextView updateWriteOffPeople;//修改后预约时间

    public TextView vin;//车架号
    public TextView carBrand;//品牌车系
    public TextView carNumber;//车牌号
    public TextView confirmTime;//接单/取消时间
    public Group orderGroup;//接单时间组
    public TextView titleOrderTime;//接单/取消时间标题

    public TextView orderButton;//接单按钮

    public TextView overTimeHint;//截止/到店时间标题
    public TextView overTime;//截止/到店时间

    /**
     * Time-slot labels from loadAppointParamets. The field stays null until a non-empty response
     * arrives and is passed as it stands to the reschedule picker.
     */
    public List<String> appointParamets;
    public UpdateTimeSelector datePicker;

    public String timeUpdateBefore;//修改前时间
    public String timeUpdateAfter;//修改后时间
    public String appointmentTime;//预约时间
    public String timeSection;//时段
    public String appointmentTimeAfter;//修改后预约时间
    public String timeSectionAfter;//修改后时段
    /**
     * Appointment id read from the key_dealer_id extra; every request here sends it as pactId.
     */
    public String pactId;
    /**
     * Indexed directly by the displayed status 0 to 4, so its order must follow the status codes
     * used in bindDetail; entry 0 is a prefix that gets the cancel reason appended.
     */
    public String[] reasons = new String[]{
            "取消原因：",
            "客户未在预约当天到店",
            "请尽快接单",
            "请等待客户到店",
            "客户已在预约当天到店"

    };
    /**
     * Set by both the call dialog and the accept dialog; the button callbacks dismiss whatever
     * this field holds when they run.
     */
    public DialogBuilder dialog;
    /**
     * Defaults to 1 when the extra is absent, and a value of 1 makes initData reset the
     * appointment's status on open.
     */
    public int readFlag = 1;

    @Override
    public int setLayoutId2() {
        return R.layout.activity_appointment_order_detial;
    }

    @Override
    public void initData() {
        super.initData();
        setActivityTitle("预约详情");
        Intent intent = getIntent();
        if (intent != null) {
            pactId = intent.getStringExtra("key_dealer_id");
            readFlag = intent.getIntExtra("read_flag", 1);
        }
        // The reset runs on every open with flag 1; success only posts EventMessage 111, and
        // failure is only logged.
        if (readFlag == 1) {
            requestReset();
        }
    }

    @Override
    public void initView2() {
        statusText = findViewById(R.id.tv_appointment_status);
        reasonText = findViewById(R.id.tv_reason);
        changeTimeButton = findViewById(R.id.btn_update_time);
        callButton = findViewById(R.id.btn_call);

        headImage = findViewById(R.id.iv_head_image);
        customerName = findViewById(R.id.tv_name);
        level = findViewById(R.id.tv_level);
        mobile = findViewById(R.id.tv_mobile);
        pactName = findViewById(R.id.tv_pact_name);
        pactMobile = findViewById(R.id.tv_pact_mobile);
        serveItem = findViewById(R.id.tv_serve_item);

        vin = findViewById(R.id.tv_vin);
        carBrand = findViewById(R.id.tv_car_brand);
        carNumber = findViewById(R.id.tv_car_number);
        createTime = findViewById(R.id.tv_create_time);
        titleOrderTime = findViewById(R.id.tv_title_order_tieme);
        confirmTime = findViewById(R.id.tv_order_time);
        orderGroup = findViewById(R.id.gp_order);
        orderButton = findViewById(R.id.tv_order);

        overTime = findViewById(R.id.tv_over_time);
        overTimeHint = findViewById(R.id.tv_over_time_hint);
        updateTimeGroup = findViewById(R.id.gp_update_time);
        updateWriteOffPeople = findViewById(R.id.tv_update_write_off_people);
        titleAppointmentTime = findViewById(R.id.tv_title_appointment_time);
        vin = findViewById(R.id.tv_vin);
        writeOffPeople = findViewById(R.id.tv_write_off_people);
        TextView writeOffTitle = findViewById(R.id.tv_title_update_appointment_time);
    }

    @Override
    public void initListener() {
        super.initListener();
        changeTimeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        orderButton.setOnClickListener(this);
    }

    @Override
    public void load() {
        super.load();
        // Both requests run at the same time; the detail renders whether or not the time slots
        // have arrived.
        RequestData();
        loadAppointParamets();
    }

    @Override
    public void RequestData() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("pactId", pactId);
        Call<BaseResponse<AppointmentOrderDetialBean>> call = ApiServices.staffApi.getPactDetail(requestParams);
        call.enqueue(new ResponseCallback<BaseResponse<AppointmentOrderDetialBean>>() {
            @Override
            public void onSuccess(BaseResponse<AppointmentOrderDetialBean> response) {
                dismissProgressDialog();
                // A null body or null data shows the empty placeholder and a failure shows the
                // error one; both paths dismiss the progress dialog that requestConfirm opens
                // before reloading.
                if (response != null && response.getReturnDataList() != null) {
                    switchLayout(PlaceHolderView.State.COMPLETE);
                    AppointmentOrderDetialBean bean = response.getReturnDataList();
                    bindDetail(bean);
                } else {
                    switchLayout(PlaceHolderView.State.EMPTY, "没有记录哦～");
                }
            }

            @Override
            public void onFailure(ApiException ae) {
                dismissProgressDialog();
                switchLayout(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");
            }
        });
    }

    @SuppressLint({"SetTextI18n", "ResourceAsColor"})
    public final void bindDetail(AppointmentOrderDetialBean bean) {
        // Status codes handled below: 0 cancelled, 1 overdue, 2 awaiting acceptance, 3 accepted, 4
        // arrived.
        int orderStatus = bean.getAppointmentStatus();
        if (orderStatus == 2
                || orderStatus == 3) {
            // Pending (2) and accepted (3) orders whose appointment day has ended are shown as
            // overdue (1), and the modified date is used when present. Example: status 3 whose
            // day's 23:59:59 has passed becomes 1, so the text is reasons[1] and the layout
            // follows case 1.
            boolean appointmentOverdue = isAppointmentOverdue(!TextUtils.isEmpty(bean.getTimeUpdateAfter())
                    ? bean.getTimeUpdateAfter() : bean.getAppointmentTime());
            if (appointmentOverdue) {
                orderStatus = 1;
            }
        }
        statusText.setText(OrderStatusHelper.getInstance(mContext)
                .getOrderStatusText(orderStatus));
        // Status 0 shows the cancel prefix followed by the server's cancel reason; any other
        // status shows its fixed entry.
        reasonText.setText(orderStatus != 0 ?
                reasons[orderStatus] : reasons[orderStatus] + bean.getCancelCase());

        // Hidden first for every status; only case 2 makes it visible again.
        callButton.setVisibility(View.GONE);//接单前无电话按钮

        ImageLoader2.getInstance().loadImage(this, bean.getHeadimg(), headImage, R.drawable.img_place_holder);
        customerName.setText(bean.getCustomerName());
        OrderStatusHelper.getInstance(mContext).setLevelText(level, bean.getLevel() + "");
        mobile.setText(bean.getMobile());
        pactName.setText(bean.getCustomerPactName());
        pactMobile.setText(bean.getPactMobile());
        serveItem.setText(bean.getServeItem());

        appointmentTime = bean.getAppointmentTime();
        timeSection = bean.getTimeSection();
        appointmentTimeAfter = bean.getAppointmentTimeAfter();
        timeSectionAfter = bean.getTimeSectionAfter();
        timeUpdateBefore = bean.getTimeUpdateBefore();
        timeUpdateAfter = bean.getTimeUpdateAfter();
        // Counts as rescheduled only when both the before and after values are non-empty; onClick
        // uses the same test to block a second change.
        if (!TextUtils.isEmpty(timeUpdateBefore)
                && !TextUtils.isEmpty(timeUpdateAfter)) {//预约时间已修改过
            titleAppointmentTime.setText("修改前预约时间");
            writeOffPeople.setText(appointmentTime + " " + timeSection);
            updateTimeGroup.setVisibility(View.VISIBLE);
            updateWriteOffPeople.setText(appointmentTimeAfter + " " + timeSectionAfter);
        } else {
            updateTimeGroup.setVisibility(View.GONE);
            writeOffPeople.setText(appointmentTime + " " + timeSection);
        }

        vin.setText(bean.getVin());
        // A null brand or series becomes an empty string, so the word null never appears in the
        // text.
        carBrand.setText((bean.getBrand() == null ? "" : bean.getBrand())
                + (bean.getSerie() == null ? "" : bean.getSerie()));
        carNumber.setText(bean.getCarNumber());
        createTime.setText(bean.getCreateTime());

        // Each case sets only some views, and views a case leaves alone keep their layout defaults
        // or earlier values; for example, case 3 does not touch the overTime views.
        switch (orderStatus) {
            case 0://取消
                changeTimeButton.setVisibility(View.GONE);
                titleOrderTime.setVisibility(View.VISIBLE);
                titleOrderTime.setText("取消时间");
                confirmTime.setVisibility(View.VISIBLE);
                confirmTime.setText(bean.getCancelTime());
                orderButton.setVisibility(View.GONE);
                break;
            case 2://待接单
                changeTimeButton.setVisibility(View.VISIBLE);
                callButton.setVisibility(View.VISIBLE);
                orderGroup.setVisibility(View.GONE);
                orderButton.setVisibility(View.VISIBLE);
                overTimeHint.setVisibility(View.GONE);
                overTime.setVisibility(View.GONE);
                break;
            case 1://已过期
                changeTimeButton.setVisibility(View.GONE);
                orderGroup.setVisibility(View.VISIBLE);
                titleOrderTime.setText("接单时间");
                confirmTime.setText(TextUtils.isEmpty(bean.getConfirmTime()) ? "——" : bean.getConfirmTime());
                orderButton.setVisibility(View.GONE);

                overTimeHint.setVisibility(View.VISIBLE);
                overTime.setVisibility(View.VISIBLE);
                // The deadline shown is the same end-of-day value that isAppointmentOverdue
                // compares against.
                String overTimeText = (!TextUtils.isEmpty(bean.getTimeUpdateAfter())
                        ? bean.getTimeUpdateAfter() : bean.getAppointmentTime()) + " 23:59:59";
                overTime.setText(overTimeText);
                break;
            case 3://已接单
                changeTimeButton.setVisibility(View.GONE);
                orderGroup.setVisibility(View.VISIBLE);
                titleOrderTime.setText("接单时间");
                confirmTime.setText(bean.getConfirmTime());
                orderButton.setVisibility(View.GONE);
                break;
            // overTimeHint is relabelled here, so this row shows the arrival time from submitTime
            // instead of a deadline.
            case 4: //已到店
                changeTimeButton.setVisibility(View.GONE);
                confirmTime.setVisibility(View.VISIBLE);
                titleOrderTime.setText("接单时间");
                confirmTime.setText(bean.getConfirmTime());
                orderButton.setVisibility(View.GONE);

                overTimeHint.setVisibility(View.VISIBLE);
                overTime.setVisibility(View.VISIBLE);
                overTimeHint.setText("到店时间");
                overTime.setText(bean.getSubmitTime());
                break;
            default:
                break;
        }
    }

    /**
     * 显示拨打电话弹窗
     */
    public final void showCallDialog() {
        // The number is read back from the bound TextView, so this depends on bindDetail having
        // run; an empty view gives a toast instead of a dialog.
        if (!TextUtils.isEmpty(pactMobile.getText().toString())) {
            String content = String.format(getString(R.string.order_call_someone), pactMobile.getText().toString());
            // Passes the range 3 to 14 of the formatted message to be coloured, so changing the
            // order_call_someone text shifts what gets highlighted.
            SpannableString newString = SpanUtils.createColorSpan(content, Color.parseColor("#D7BE1E"),
                    3, 14);

            dialog = DialogBuilder.create(mContext)
                    .setLayout(R.layout.common_dialog_left_right)
                    .setMessage(newString)
                    .setLeftButton("取消", () -> {
                        dismissCancelDialog();
                    })
                    .setRightButton("确定", () -> {
                        callCustomer();
                    })
                    .show();

        } else {
            ToastUtils.show("手机号为空");
        }
    }

    /**
     * 关闭弹窗并复制联系人电话
     */
    private void callCustomer() {
        // The confirm button does not dial: it closes the dialog and copies the contact number to
        // the clipboard.
        dialog.dismiss();
        ClipboardUtil.copy(mContext, pactMobile.getText().toString());
    }

    /**
     * 判断预约日期是否已过（预约当天23:59:59之后）
     *
     * @param appointmentTime 预约时间
     * @return 如果过期返回true
     */
    public final boolean isAppointmentOverdue(String appointmentTime) {
        //如果当前时间是在预约日期当天之后，则说明订单过期
        long predicationTime = CommonUtils.parseTime("yyyy-MM-dd HH:mm:ss",
                appointmentTime + " 23:59:59");
        // The current time is formatted to whole seconds and parsed back, which drops milliseconds
        // so both sides compare at one-second precision. Example: at exactly 23:59:59 on the
        // appointment day, currentTime equals the deadline and the order already counts as
        // overdue.
        long currentTime = DateUtils.parseToMillis("yyyy-MM-dd HH:mm:ss",
                DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        return currentTime >= predicationTime;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_update_time://改约时间
                // Rescheduling is allowed only while one of the modified-time values is empty,
                // that is once per order; the picker opens on the current date and slot.
                if (TextUtils.isEmpty(timeUpdateBefore) || TextUtils.isEmpty(timeUpdateAfter)) {
                    // appointParamets is still null here if the time-slot request has not
                    // succeeded yet.
                    datePicker = UpdateTimeSelector.getInstance(mContext, appointParamets);
                    datePicker.setDate(appointmentTime);
                    datePicker.setTimeText(timeSection);
                    datePicker.setOnTimeSelectListener((year, month, day, time) -> {
                        updateAppointmentTime(year, month, day, time);
                    });
                    if (null != datePicker) {
                        datePicker.show();
                    }
                } else {
                    showToast("接单前只能修改一次时间");
                }
                break;
            case R.id.btn_call://联系客户
                showCallDialog();
                break;
            case R.id.tv_order://接单
                // Cancel only closes the dialog; confirm closes it and then calls requestConfirm.
                dialog = DialogBuilder.create(mContext)
                        .setLayout(R.layout.common_dialog_left_right)
                        .setMessage("接单后将无法取消和修改时间，\r\n是否确定？")
                        .setLeftButton("取消", () -> {
                            cancelOrder();
                        })
                        .setRightButton("确定", () -> {
                            confirmOrder();
                        })
                        .show();
                break;
        }
    }

    private void updateAppointmentTime(int year, int month, int day, String time) {
        requestUpdateTime(year, month, day, time);
    }

    private void cancelOrder() {
        dialog.dismiss();
    }

    private void confirmOrder() {
        dialog.dismiss();
        requestConfirm();
    }

    //弹窗消失
    private void dismissCancelDialog() {
        dialog.dismiss();
    }

    /**
     * 加载预约时间段
     */
    public final void loadAppointParamets() {
        JsonObject requestParams = new JsonObject();
        // Slots are requested with the logged-in user's agent id sent as dealerId.
        requestParams.addProperty("dealerId", UserInfoCache.getInstance().getCurrentUser().getUserAgentId());
        Call<BaseResponse<List<AppointParamet>>> call = ApiServices.staffApi.getAppointDealerTimes(requestParams);
        call.enqueue(new ResponseCallback<BaseResponse<List<AppointParamet>>>() {
            @Override
            public void onSuccess(BaseResponse<List<AppointParamet>> response) {
                // An empty or failed response leaves appointParamets unchanged; a non-empty one
                // replaces it with the slot strings in server order.
                if (response != null && response.getReturnDataList() != null
                        && response.getReturnDataList().size() > 0) {
                    appointParamets = new ArrayList<>();
                    for (AppointParamet paramet : response.getReturnDataList()) {
                        appointParamets.add(paramet.getAppoint_paramet());
                    }
                }
            }

            @Override
            public void onFailure(ApiException ae) {
                Logger.log(ae.getMessage());
            }
        });
    }

    /**
     * 确认接单
     */
    public final void requestConfirm() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("pactId", pactId);
        mRxManager.add(ApiCalls.confirmAppointment(requestParams)
                .subscribe(new BaseSubscriber<CommonBaseBean>() {
                    @Override
                    public void onSuccess(CommonBaseBean mBean) {
                        Logger.log("onSuccess:" + mBean.toString());
                        // After accepting, other screens are told through EventMessage 110, and
                        // the detail reloads under a progress dialog that RequestData's callbacks
                        // dismiss.
                        EventMessage message = new EventMessage(110);
                        EventBus.getDefault().post(message);
                        showProgressDialog();
                        RequestData();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Logger.log("onFailed:" + e.getMessage());
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    /**
     * 重置
     */
    public final void requestReset() {
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("pactId", pactId);
        mRxManager.add(ApiCalls.resetStatus(requestParams)
                .subscribe(new BaseSubscriber<CommonBaseBean>() {
                    @Override
                    public void onSuccess(CommonBaseBean mBean) {
                        Logger.log("重置状态成功！");
                        // A successful reset posts EventMessage 111 and does not reload the
                        // detail.
                        EventMessage message = new EventMessage(111);
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        Logger.log("重置状态失败！");
                    }
                }));
    }

    /**
     * 修改预约时间
     */
    public final void requestUpdateTime(int year, int month, int day, String time) {
        // Month and day are joined without zero padding, so month 3 and day 5 give "-3-5"; the
        // result is then reformatted using the two date-format resources before it is sent.
        String inputDate = year + "-" + month + "-" + day;
        // This local hides the field of the same name, and the field still holds the previously
        // bound date that the success callback needs.
        String appointmentTime = DateUtils.convertDateFormat(
                inputDate,
                mContext.getString(R.string.date_format_one),
                mContext.getString(R.string.date_format_two));
        JsonObject requestParams = new JsonObject();
        requestParams.addProperty("appointmentTime", appointmentTime);
        requestParams.addProperty("pactId", pactId);
        requestParams.addProperty("timeSection", time);
        mRxManager.add(ApiCalls.updateAppointmentTime(requestParams)
                .subscribe(new BaseSubscriber<CommonBaseBean>() {
                    @SuppressLint("ResourceAsColor")
                    @Override
                    public void onSuccess(CommonBaseBean mBean) {
                        ToastUtils.show("修改成功，已同步至用户端");
                        RequestData();
                        // The labels are set at once, while RequestData reloads in the background;
                        // its bindDetail overwrites them when it returns.
                        EventMessage message = new EventMessage(201);
                        EventBus.getDefault().post(message);
                        updateTimeGroup.setVisibility(View.VISIBLE);
                        titleAppointmentTime.setText("修改前预约时间");
                        // The first row keeps the time from the previous bind; the second shows
                        // the newly chosen one.
                        writeOffPeople.setText(AppointmentOrderDetialActivity.this.appointmentTime
                                + " " + timeSection);
                        updateWriteOffPeople.setText(appointmentTime + " " + time);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        ToastUtils.show(e.getMessage());
                    }
                }));
    }

    /**
     * Launches the detail screen: id goes into the key_dealer_id extra, which is read back as
     * pactId, and a readFlag of 1 triggers the status reset on open.
     */
    public static void start(Activity activity, String id, int readFlag) {
        Intent intent = new Intent(activity, AppointmentOrderDetialActivity.class);
        intent.putExtra("key_dealer_id", id);
        intent.putExtra("read_flag", readFlag);
        activity.startActivity(intent);
    }
}
