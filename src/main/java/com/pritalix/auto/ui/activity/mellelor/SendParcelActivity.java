/*
 * Marks an order as shipped. The user picks a logistics company from a picker, or types one in
 * when "其他" is chosen, enters a tracking number, and submits; the order id comes from the launch
 * intent. The picker is built once in initView2 around the logisticsCompanies list, which is
 * refilled in place each time the picker opens. A successful response posts event 114 on EventBus
 * and closes the activity one second later.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cy.common.base.EventMessage;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.NoticeInfo;
import com.pritalix.auto.ui.widget.ParcelnputLayout;

import com.cy.common.utils.ToastUtils;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

public class SendParcelActivity extends TitleActivity implements ParcelnputLayout.ClickListener {

    /**
     * Each holds a label and an editable right-hand text read with getRightTtext.
     */
    public ParcelnputLayout orderNumberLayout, sectionLayout;
    public ParcelnputLayout otherLayout;
    public final Handler handler = new Handler();
    public OptionsPickerView<String> optionPicker;
    /**
     * Shared with the picker by reference, so it is cleared and refilled rather than reassigned.
     */
    public final List<String> logisticsCompanies = new ArrayList<>();

    public String orderId;

    public static void launch(Activity activity, String orderId) {
        Intent intent = new Intent(activity, SendParcelActivity.class);
        intent.putExtra("order_Id", orderId);
        activity.startActivity(intent);
    }

    @Override
    public void initView2() {
        // Read from the "order_Id" extra written by launch; it is sent with the request and
        // compared with the response id.
        showLoading(false);
        orderId = getIntent().getStringExtra("order_Id");
        sectionLayout = findViewById(R.id.pl_selece);
        otherLayout = findViewById(R.id.pl_other);
        orderNumberLayout = findViewById(R.id.pl_order_nimber);
        Button btn_cancel_order = findViewById(R.id.btn_delivery);
        // Both clickable views route to this activity's onClick.
        sectionLayout.setOnClickListener(this);
        btn_cancel_order.setOnClickListener(this);
        createPicker();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.pl_selece:
                showCompanyPicker();
                break;
            case R.id.btn_delivery:
                submitDelivery();
                break;
            default:
                break;
        }
    }

    @Override
    public String setActivityTitle() {
        return "订单发货";
    }


    @Override
    public int setLayoutId2() {
        return R.layout.activity_send_parcel;
    }

    //展示物流公司下拉选择框
    public final void showCompanyPicker() {
        // Reloaded from the logistics_company array before each show, so onCompanySelected indexes
        // the same list the picker displayed.
        logisticsCompanies.clear();
        String[] stringArray = getResources().getStringArray(R.array.logistics_company);
        logisticsCompanies.addAll(Arrays.asList(stringArray));
        if (optionPicker != null)
            optionPicker.show();
    }

    /**
     * The company name comes from the free-text field when it is visible (after choosing "其他"),
     * otherwise from the picker's selection; the company name is checked untrimmed while the
     * tracking number is trimmed before both checking and sending.
     */
    public final void submitDelivery() {
        String cum_name;
        if (otherLayout.getVisibility() == View.VISIBLE)
            cum_name = otherLayout.getRightTtext();
        else
            cum_name = sectionLayout.getRightTtext();
        if (TextUtils.isEmpty(cum_name)) {
            ToastUtils.show("请输入物流公司名称");
            return;
        }
        if (TextUtils.isEmpty(orderNumberLayout.getRightTtext().trim())) {
            ToastUtils.show("请输入物流单号");
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        params.addProperty("deliverCumName", cum_name);
        params.addProperty("deliverCode", orderNumberLayout.getRightTtext().trim());
        params.addProperty("userId", UserInfoCache.getInstance().getCurrentUser().getUserId());
        ApiServices.staffApi.deliverOrder(params).enqueue(new ResponseCallback<BaseResponse<NoticeInfo>>() {
            @Override
            public void onSuccess(BaseResponse<NoticeInfo> data) {
                // Success is only acknowledged when the returned record's id matches this order;
                // any other response leaves the screen open with no message.
                if (data != null && data.getReturnDataList() != null && orderId.equals(data.getReturnDataList().getId())) {
                    ToastUtils.show("发货成功");
                    // Code 114 is what subscribers listen for to learn that an order was
                    // delivered.
                    EventMessage message = new EventMessage(114);
                    EventBus.getDefault().post(message);
                    // The one-second delay lets the success toast be seen before the activity
                    // closes.
                    handler.postDelayed(() -> finishActivity(), 1000);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                SendParcelActivity.this.showToast(e.getMessage());
            }
        });
    }

    private void finishActivity() {
        finish();
    }

    public final void createPicker() {
        // Only the first option index is used, since the picker has a single column.
        OptionsPickerBuilder builder = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            onCompanySelected(options1);
        });
        builder.setLayoutRes(R.layout.common_options_selector, view -> initCustomView(view));
        builder.setContentTextSize(21);
        builder.isDialog(false);
        builder.setCyclic(false, false, false);
        builder.setSelectOptions(0);
        builder.setOutSideCancelable(true);
        builder.isCenterLabel(false);
        builder.isRestoreItem(true);
        optionPicker = builder.build();
        optionPicker.setPicker(logisticsCompanies);
    }

    private void initCustomView(View v) {
        ((TextView) v.findViewById(R.id.tv_cs_title)).setText("物流公司");
        // Uses the custom layout's own buttons; confirm must call returnData so the selection
        // reaches onCompanySelected.
        v.findViewById(R.id.tv_submit).setOnClickListener(v2 -> onConfirmClick(v2));
        v.findViewById(R.id.tv_cancle).setOnClickListener(v1 -> onCancelClick(v1));
    }

    public final void onCompanySelected(int options1) {
        sectionLayout.setRightText(logisticsCompanies.get(options1));
        // Choosing "其他" reveals the free-text field, which submitDelivery then prefers over this
        // label.
        if (logisticsCompanies.get(options1).equals("其他")) {
            otherLayout.setVisibility(View.VISIBLE);
        } else {
            otherLayout.setVisibility(View.GONE);
        }
    }

    private void onCancelClick(View v) {
        optionPicker.dismiss();
    }

    private void onConfirmClick(View v) {
        // Fires the builder's select callback with the current index before the dialog closes.
        optionPicker.returnData();
        optionPicker.dismiss();
    }


}
