/*
 * Shows one recommended car purchase record passed in through the launching intent. start puts the
 * record into the "rec_buy_car_info" extra, initData reads it back, and bindData fills the views
 * that initView2 looked up. A missing record shows a toast and closes the screen. callPhone opens
 * a confirm dialog for the recommender's number, and its right button copies that number to the
 * clipboard. The dialog field is shared with the two button handlers so they can close it.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.RecBuyCarInfo;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.ui.SpanUtils;
import app.util.ClipboardUtil;
import app.util.DialogBuilder;
import app.util.ImageLoader2;
import com.cy.common.utils.ToastUtils;

/**
 * 推荐购车详情
 *
 */
public class RecBuyCarDetailsActivity extends TitleActivity {
    /**
     * Null until initData reads the extra; bindData finishes the activity if it is still null
     * then.
     */
    public RecBuyCarInfo carInfo;
    /**
     * Set by callPhone so the button callbacks can dismiss it; each call replaces the previous
     * dialog.
     */
    public DialogBuilder dialog;
    // 状态
    public TextView statusText;
    // 描述
    public TextView statusDescText;
    // 姓名
    public TextView refereeNameText;
    // 创建时间
    public TextView createTimeText;
    // 手机号
    public TextView refereeMobileText;
    // 等级
    public TextView levelNameText;
    // 推荐人姓名
    public TextView recommendNameText;
    // 推荐人手机号
    public TextView recommendPhoneText;
    // 车型
    public TextView carTypeText;
    // 图片
    public RoundRectImageView refereeImage;

    /**
     * The key must match the one initData reads with getSerializableExtra, or the screen opens
     * with no record and closes itself.
     */
    public static void start(Context context, RecBuyCarInfo carInfo) {
        Intent intent = new Intent(context, RecBuyCarDetailsActivity.class);
        intent.putExtra("rec_buy_car_info", carInfo);
        context.startActivity(intent);
    }

    /**
     * Click handler; a null or empty recommender number only shows a toast and opens no dialog.
     */
    public void callPhone(View view) {
        if (TextUtils.isEmpty(carInfo.getRecommendMobile())) {
            ToastUtils.show("手机号为空");
            return;
        }
        // The fixed color range 3 to 14 does not follow the number's length, so it depends on how
        // the order_call_someone text places the number.
        SpannableString spannableString = SpanUtils.createColorSpan(String.format(getString(R.string.order_call_someone), carInfo.getRecommendMobile()), Color.parseColor("#D7BE1E"), 3, 14);
        dialog = DialogBuilder.create(mContext)
                .setLayout(R.layout.common_dialog_left_right)
                .setMessage(spannableString)
                .setLeftButton(getString(R.string.order_cancel), this::dismissDialog)
                .setRightButton(getString(R.string.order_ok), this::callRecommender)
                .show();
    }

    private void dismissDialog() {
        dialog.dismiss();
    }

    /**
     * Closes the dialog first, then puts the recommender number on the clipboard.
     */
    private void callRecommender() {
        dialog.dismiss();
        ClipboardUtil.copy(this, carInfo.getRecommendMobile());
    }

    @Override
    public void initView2() {
        statusText = (TextView) findViewById(R.id.tv_order_status);
        statusDescText = (TextView) findViewById(R.id.tv_order_status_desc);
        refereeNameText = (TextView) findViewById(R.id.tv_referee_name);
        refereeMobileText = (TextView) findViewById(R.id.tv_referee_mobile);
        levelNameText = (TextView) findViewById(R.id.tv_level_name);
        recommendNameText = (TextView) findViewById(R.id.tv_recommended_name);
        recommendPhoneText = (TextView) findViewById(R.id.tv_recommended_phone);
        carTypeText = (TextView) findViewById(R.id.tv_car_type);
        createTimeText = (TextView) findViewById(R.id.tv_rec_time);
        refereeImage = (RoundRectImageView) findViewById(R.id.riv_img);
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_rec_buy_car_details;
    }

    @Override
    public void initData() {
        super.initData();
        // The record arrives in the intent rather than from a request, so the loading indicator is
        // turned off before binding.
        showLoading(false);
        carInfo = (RecBuyCarInfo) getIntent().getSerializableExtra("rec_buy_car_info");
        bindData();
    }

    /**
     * Writes into the view fields assigned in initView2, so those must already be set when this
     * runs.
     */
    public final void bindData() {
        if (carInfo == null) {
            ToastUtils.show(R.string.data_unusual);
            finish();
            return;
        }
        // Only statuses 1, 2 and 3 set the two texts; any other value leaves both views with their
        // layout text.
        switch (carInfo.getStatus()) {
            case 1:
                statusText.setText(R.string.rec_buy_car_status_tobe_confirmed);
                statusDescText.setText(R.string.rec_buy_car_status_tobe_confirmed_desc);
                break;
            case 2:
                statusText.setText(R.string.rec_buy_car_status_tobe_audited);
                statusDescText.setText(R.string.rec_buy_car_status_tobe_audited_desc);
                break;
            case 3:
                statusText.setText(R.string.rec_buy_car_status_completed2);
                statusDescText.setText(R.string.rec_buy_car_status_completed_desc);
                break;
        }

        ImageLoader2.getInstance().loadImage(this, carInfo.getRefereeImg(), refereeImage);
        refereeNameText.setText(carInfo.getRefereename());

        // The level view is collapsed with GONE when there is no level name, and made visible
        // again otherwise.
        if(TextUtils.isEmpty(carInfo.getLevelName())){
            levelNameText.setVisibility(View.GONE);
        }else{
            levelNameText.setVisibility(View.VISIBLE);
            levelNameText.setText(carInfo.getLevelName());
        }

        refereeMobileText.setText(carInfo.getRefereeMobile());
        // 推荐人姓名手机号
        recommendNameText.setText(carInfo.getRecommendname());
        // This is the same number callPhone checks and copies.
        recommendPhoneText.setText(carInfo.getRecommendMobile());
        carTypeText.setText(carInfo.getCarStyle());
        createTimeText.setText(carInfo.getCreateTime());
    }
}
