/*
 * Coupon write-off screen. initView copies the customer, service and coupon ids from the intent
 * into fields. createRefreshFragment then passes them in the argument bundle of a
 * CouponWriteOffFragment, so it has to run after initView to see them.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.todo.fragment.CouponWriteOffFragment;
import app.util.Logger;

/**
 * 优惠券核销
 * 
 */
public class WriteOffCouponActivity extends RefreshActivity {
	public String customId;
	public String serviceId;
	public String couponId;

	@Override
	public void initView() {
		super.initView();
		Intent intent = getIntent();
		// The extra keys are the same ones used as bundle keys below, so the fragment reads the
		// same names.
		customId = intent.getStringExtra("key_custom_id");
		serviceId = intent.getStringExtra("key_service_id");
		couponId = intent.getStringExtra("key_coupon_id");
	}

	@Override
	public RefreshFragment createRefreshFragment() {
		CouponWriteOffFragment fragment = new CouponWriteOffFragment();
		Logger.log("mCustomId:" + customId);
		Logger.log("mServiceId:" + serviceId);

		Bundle bundle = new Bundle();
		// The customer and service ids are put even when null.
		bundle.putString("key_custom_id", customId);
		bundle.putString("key_service_id", serviceId);

		// The coupon id is added only when it is non-empty, so the fragment sees the key missing
		// rather than an empty string.
		if (!TextUtils.isEmpty(couponId)) {
			bundle.putString("key_coupon_id", couponId);
		}

		fragment.setArguments(bundle);
		return fragment;
	}
}
