/*
 * A tab screen with a single tab: TodayStoreOrderFragment under the fixed title "商城提货". The
 * fragment list and title list match by position, so both must keep the same length and order.
 */
package com.pritalix.auto.ui.activity.todo;

import androidx.fragment.app.Fragment;

import com.pritalix.auto.ui.activity.common.TabActivity;

import app.todo.fragment.TodayStoreOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日预约
 * 
 */
public class TodayReservationActivity extends TabActivity {

	@Override
	public List<Fragment> createFragments() {
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(new TodayStoreOrderFragment());
		return fragments;
	}

	@Override
	public List<String> createTitles() {
		List<String> titles = new ArrayList<>();
		titles.add("商城提货");
		return titles;
	}
}
