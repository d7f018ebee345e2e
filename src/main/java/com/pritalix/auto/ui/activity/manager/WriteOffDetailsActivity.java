/*
 * Shows the details of one write-off record. The record passed to start is read back in initData,
 * and load posts its car, card and customer ids to the coupon-detail API. A successful reply is
 * stored in detailsInfo and drawn into the user, car and coupon sections, while a failed call
 * switches the placeholder to an error message. The write-off time comes from the record passed
 * in; every other value shown comes from the server reply.
 */
package com.pritalix.auto.ui.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.ui.widget.PlaceHolderView;
import com.pritalix.auto.R;
import com.pritalix.auto.model.manager.WriteOffDetailsInfo;
import com.pritalix.auto.model.manager.WriteOffInfo;
import com.pritalix.auto.ui.widget.UserInfoItem;

import com.google.gson.JsonObject;
import app.api.ApiServices;
import app.detect.model.UserInfoCache;

/**
 * 核销详情界面
 */
public class WriteOffDetailsActivity extends TitleActivity {
    //权益卡信息
    public WriteOffDetailsInfo detailsInfo;
    //核销详情
    public WriteOffInfo writeOffInfo;

    //用户信息
    public UserInfoItem userInfoItem;
    // 车辆布局
    public RelativeLayout carLayout;
    //车架号
    public TextView vinText;
    //品牌系列
    public TextView carTypeText;
    //车牌号码
    public TextView carNumberText;
    //使用说明
    public TextView instructionsText;
    //说明
    public TextView instructionsDescText;
    //券名称
    public TextView couponNameText;
    //门店限制
    public TextView useLimitText;
    //有效期限
    public TextView validityText;
    //核销时间
    public TextView writeOffTimeText;

    /**
     * The record travels as a Parcelable under the key write_off_info, the same key initData
     * reads, so the two must change together.
     */
    public static void start(Context context, WriteOffInfo writeOffInfo) {
        Intent starter = new Intent(context, WriteOffDetailsActivity.class);
        starter.putExtra("write_off_info", writeOffInfo);
        context.startActivity(starter);
    }

    /**
     * Toggles the usage instructions. When they are hidden it shows them and relabels the toggle
     * to collapse; otherwise it hides them and restores the original label.
     */
    public void description(View view) {
        if (instructionsText.getVisibility() == View.GONE) {
            instructionsDescText.setText("收起");
            instructionsText.setVisibility(View.VISIBLE);
        } else {
            instructionsDescText.setText("使用说明");
            instructionsText.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // load and showUserInfo both read from the record set here.
        if (getIntent() != null)
            writeOffInfo = getIntent().getParcelableExtra("write_off_info");
    }

    @Override
    public void initView2() {
        userInfoItem = findViewById(R.id.userInfoItem);
        carLayout = findViewById(R.id.rl_car_layout);
        vinText = findViewById(R.id.tv_vin);
        carTypeText = findViewById(R.id.tv_car_type);
        carNumberText = findViewById(R.id.tv_car_number);
        instructionsText = findViewById(R.id.tv_instructions);
        instructionsDescText = findViewById(R.id.tv_instructions_desc);
        couponNameText = findViewById(R.id.tv_coupon_name);
        useLimitText = findViewById(R.id.tv_use_limit);
        validityText = findViewById(R.id.tv_validity);
        writeOffTimeText = findViewById(R.id.tv_write_off_time);
        TextView writeOffName = findViewById(R.id.tv_write_off_name);
        // The operator name shown is the currently logged-in user from the local cache, not a
        // value from the record.
        writeOffName.setText(UserInfoCache.getInstance().getCurrentUser().getUserName());
    }

    @Override
    public void load() {
        super.load();
        JsonObject params = new JsonObject();
        //车辆id
        params.addProperty("carid", writeOffInfo.getCar_id());
        //卡券/权益卡id
        params.addProperty("id", writeOffInfo.getId());
        //客户id
        params.addProperty("customerid", writeOffInfo.getCustomer_id());
        // The layout is switched to complete before the reply's single WriteOffDetailsInfo is
        // stored and drawn.
        ApiServices.managerApi.getCouponDetail(params).enqueue(new ResponseCallback<BaseResponse<WriteOffDetailsInfo>>() {
            @Override
            public void onSuccess(BaseResponse<WriteOffDetailsInfo> response) {
                switchLayout(PlaceHolderView.State.COMPLETE);
                detailsInfo = response.getReturnDataList();
                showDetails();
            }

            @Override
            public void onFailure(ApiException e) {
                switchLayout(PlaceHolderView.State.ERROR, "网络开小差了，请检查网络设置或重试");

            }
        });
    }

    @Override
    public String setActivityTitle() {
        return getString(R.string.write_off_details);
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_write_off_details;
    }

    public void showDetails() {

        // A reply without data leaves every view with its layout defaults.
        if (detailsInfo == null)
            return;
        //用户信息
        showUserInfo();
        //车辆信息
        showCarInfo();

        showCouponInfo();

    }

    /**
     * The store name is put into the useStores_text format. The instructions text is filled even
     * while it is collapsed, so the toggle only changes its visibility.
     */
    public final void showCouponInfo() {
        //券名称
        couponNameText.setText(detailsInfo.getTitle());
        //门店
        useLimitText.setText(String.format(getString(R.string.useStores_text), detailsInfo.getStorename()));
        //有效期
        if ((TextUtils.isEmpty(detailsInfo.getBegindate()) || TextUtils.isEmpty(detailsInfo.getEnddate()))) {
            // When either date is missing, the validity line is made invisible and keeps its space
            // in the layout, though its text is still formatted below.
            validityText.setVisibility(View.INVISIBLE);
        }
        validityText.setText(String.format("有效期：%s 至 %s", detailsInfo.getBegindate(), detailsInfo.getEnddate()));
        instructionsText.setText(detailsInfo.getContent());

    }

    public final void showCarInfo() {

        // The whole car block is hidden only when the VIN, the joined brand and series, and the
        // plate number are all empty; if any one is present the block stays.
        if (TextUtils.isEmpty(detailsInfo.getVin())
                && TextUtils.isEmpty(detailsInfo.getBrand() + detailsInfo.getSerie())
                && TextUtils.isEmpty(detailsInfo.getNumber())
        ) {
            carLayout.setVisibility(View.GONE);
            return;
        }
        vinText.setText(detailsInfo.getVin());

        // Brand and series are joined without a separator, so brand A and series 4 display as A4.
        carTypeText.setText(detailsInfo.getBrand() + detailsInfo.getSerie());
        carNumberText.setText(detailsInfo.getNumber());
    }

    public final void showUserInfo() {
        userInfoItem.setName(detailsInfo.getName());
        userInfoItem.setPhone(detailsInfo.getMobile());
        userInfoItem.setLevel(detailsInfo.getLevelName());
        userInfoItem.setUserImg(detailsInfo.getHeadimg());
        // The write-off time is taken from the list record, not from detailsInfo.
        writeOffTimeText.setText(writeOffInfo.getUsetime());
    }

}
