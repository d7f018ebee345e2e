/*
 * Appointment records for one date, time slot and dealer. initView2 reads all three from the
 * intent and shows the time as the title. createRefreshFragment passes them to
 * AppointmentFragment, so it only sees the values if initView2 has already run.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Intent;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.todo.fragment.AppointmentFragment;

/**
 * 预约记录
 * 
 */
public class TimeRecordActivity extends RefreshActivity {
	public String date;
	public String time;
	public String dealerId;

	@Override
	public void initView2() {
		Intent intent = getIntent();
		date = intent.getStringExtra("key_date");
		time = intent.getStringExtra("key_time");
		dealerId = intent.getStringExtra("key_dealer_id");
		setActivityTitle(time);
	}

	@Override
	public RefreshFragment createRefreshFragment() {
		return new AppointmentFragment(date, time, dealerId);
	}
}
