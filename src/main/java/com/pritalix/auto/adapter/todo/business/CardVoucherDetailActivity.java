/*
 * Shows the details of a coupon or card fetched from the staff API. start packs the coupon id,
 * coupon type, source type and customer id into the Intent, and initView2 reads them back and
 * binds the views. load picks the endpoint by coupon type and enqueues the request, and a
 * successful response goes through applyBean to renderDetail. couponType also decides in
 * renderDetail whether benefits show as a list or as plain text, so both steps read the same
 * value.
 */
package com.pritalix.auto.adapter.todo.business;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.CouponDetailBean;

import app.api.ApiServices;
import app.passport.adapter.CouponBenefitAdapter;
import com.cy.common.utils.NumberUtil;
import app.util.RecyclerViewHelper;
import com.cy.common.utils.ToastUtils;
import com.cy.common.ui.itemdecoration.CommonItemDecoration;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 卡券详情
 */
public class CardVoucherDetailActivity extends TitleActivity {

    public String couponId; //卡券ID
    /**
     * Selects both the endpoint and the benefit layout: 1 fetches coupon detail and shows a
     * benefit list, 2 fetches card detail and shows a single benefit text.
     */
    public int couponType;
    /**
     * Only when this is 2 and customerId is non-empty does load send customerId as a request
     * parameter.
     */
    public int sourceType;
    public String customerId;
    public TextView cardNameView;
    public TextView cardMoneyView;
    public TextView interestsDetail;
    public ConstraintLayout giftsLayout;
    public TextView giftsView;
    public TextView dateDetail;
    public TextView instructionsDetail;
    public CouponBenefitAdapter interestsAdapter;
    public RecyclerView interestsList;
    public ConstraintLayout dateLayout;


    /**
     * Static entry used from the response callback; it only forwards to renderDetail.
     */
    public static void applyBean(CardVoucherDetailActivity activity, CouponDetailBean bean) {
        activity.renderDetail(bean);
    }

    /**
     * The extra keys written here must match the keys read in initView2.
     */
    public static void start(Context context, String couponId, int couponType, int sourceType, String customerId) {
        Intent intent = new Intent(context, CardVoucherDetailActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("couponType", couponType);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("customerId", customerId);
        context.startActivity(intent);
    }

    @Override
    public void initView2() {
        setActivityTitle("卡券详情");
        couponId = getIntent().getStringExtra("couponId");
        // Missing type extras fall back to 1, so a caller that omits them gets the coupon endpoint
        // and no customer parameter.
        couponType = getIntent().getIntExtra("couponType", 1);
        sourceType = getIntent().getIntExtra("sourceType", 1);
        customerId = getIntent().getStringExtra("customerId");
        cardNameView = (TextView) findViewById(R.id.tv_card_name);
        cardMoneyView = (TextView) findViewById(R.id.tv_card_money);
        interestsDetail = (TextView) findViewById(R.id.tv_interests_detail);
        giftsLayout = (ConstraintLayout) findViewById(R.id.cl_gifts_layout);
        giftsView = (TextView) findViewById(R.id.tv_gifts_specific);
        dateDetail = (TextView) findViewById(R.id.tv_date_detail);
        instructionsDetail = (TextView) findViewById(R.id.tv_use_instructions_detail);
        dateLayout = (ConstraintLayout) findViewById(R.id.cl_date_layout);


        interestsList = (RecyclerView) findViewById(R.id.rv_interests_detail);
        interestsAdapter = new CouponBenefitAdapter(mContext);
        // The adapter starts empty; renderDetail fills it once data arrives for type 1.
        RecyclerViewHelper.with(mContext, interestsList)
                .linear().setAdapter(interestsAdapter);

    }

    @Override
    public void load() {
        super.load();
        // A fresh parameter map is built on each load, so values from an earlier load are not sent
        // again.
        mParameters = new HashMap<>();

        if (sourceType == 2 && !TextUtils.isEmpty(customerId)) mParameters.put("customerId", customerId);

        // Type 1 requests coupon detail and type 2 card detail; both responses carry a
        // CouponDetailBean.
        Call<BaseResponse<CouponDetailBean>> call = null;
        if (couponType == 1)
            call = ApiServices.staffApi.getCouponDetail(couponId, mParameters);
        else if (couponType == 2)
            call = ApiServices.staffApi.getCardDetail(couponId, mParameters);

        call.enqueue(new ResponseCallback<BaseResponse<CouponDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<CouponDetailBean> response) {
                // A null response or null data shows an error toast instead of rendering; the
                // loading indicator is turned off in both cases.
                if (response != null && response.getReturnDataList() != null)
                    applyBean(CardVoucherDetailActivity.this, response.getReturnDataList());
                else
                    ToastUtils.show("数据异常，请联系管理员");
                showLoading(false);
            }

            @Override
            public void onFailure(ApiException e) {
                showLoading(false);
                ToastUtils.show(e.getMessage());
            }
        });
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_card_voucher_detail;
    }

    @SuppressLint("StringFormatMatches")
    public final void renderDetail(CouponDetailBean bean) {
        cardNameView.setText(bean.getTitle());
        // The money value is formatted by NumberUtil.FormatValue with 2 as its first argument,
        // then inserted into the coupon_detail_money string resource.
        cardMoneyView.setText(String.format(mContext.getResources().getString(R.string.coupon_detail_money), NumberUtil.FormatValue(2, bean.getMoney())));

        // Type 1 shows the benefit list with a divider decoration and hides the text view; type 2
        // does the reverse, showing the single benefit string.
        if (couponType == 1) {
            interestsList.setVisibility(View.VISIBLE);
            interestsList.addItemDecoration(new CommonItemDecoration(0, 0, 1, mContext.getResources().getColor(R.color.line_color)));
            interestsDetail.setVisibility(View.GONE);
            interestsAdapter.setList(bean.getBenefits());
            interestsAdapter.notifyDataSetChanged();
        } else if (couponType == 2) {
            interestsList.setVisibility(View.GONE);
            interestsDetail.setVisibility(View.VISIBLE);
            interestsDetail.setText(bean.getBenefit());
        }

        // Gifts are joined with newlines and no trailing one, e.g. ["Wash", "Wax"] becomes
        // "Wash\nWax"; a null or empty list hides the whole gifts section.
        if (bean.getGifts() != null && bean.getGifts().size() != 0) {
            StringBuilder giftsBuilder = new StringBuilder();
            for (int i = 0; i < bean.getGifts().size(); i++) {
                giftsBuilder.append(bean.getGifts().get(i));
                if (i != bean.getGifts().size() - 1) {
                    giftsBuilder.append("\n");
                }
            }
            giftsView.setText(giftsBuilder);
        } else {
            giftsLayout.setVisibility(View.GONE);
        }

        // Type 5 hides the validity section; the date text below is still set but not visible.
        if (bean.getType() == 5) {
            dateLayout.setVisibility(View.GONE);
        }

        if (bean.getValidateType() == 1) {//1 有效天数 2 有效期间
            dateDetail.setText(String.format(mContext.getResources().getString(R.string.coupon_detail_days), bean.getValidateDays()));
            // Integer.MAX_VALUE days replaces the day-count text with the
            // coupon_detail_period_no_days string.
            if (Integer.MAX_VALUE == bean.getValidateDays()) {
                dateDetail.setText(R.string.coupon_detail_period_no_days);
            }
        } else if (bean.getValidateType() == 2) {
            // Start and end times are inserted as received into the coupon_detail_date string.
            dateDetail.setText(String.format(mContext.getResources().getString(R.string.coupon_detail_date), bean.getStartTime(), bean.getEndTime()));
        }

        if (!TextUtils.isEmpty(bean.getDescription())) {
            // Splits only on the full-width comma "，", so "A，B" becomes the two lines "A" and "B",
            // while ASCII commas stay inline; an empty description leaves the view untouched.
            String[] str = bean.getDescription().split("，");
            StringBuilder instructionsBuilder = new StringBuilder();
            for (int i = 0; i < str.length; i++) {
                instructionsBuilder.append(str[i]);
                if (i != str.length - 1) {
                    instructionsBuilder.append("\n");
                }
            }
            instructionsDetail.setText(instructionsBuilder);
        }

    }
}
