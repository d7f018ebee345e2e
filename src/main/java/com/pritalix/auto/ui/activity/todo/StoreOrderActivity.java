/*
 * Store order list screen: the refresh base activity hosts the StoreOrderFragment returned here,
 * which supplies the list.
 */
package com.pritalix.auto.ui.activity.todo;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.todo.fragment.StoreOrderFragment;

/**
 * 商城订单
 * 
 */
public class StoreOrderActivity extends RefreshActivity {
	@Override
	public RefreshFragment createRefreshFragment() {
		return new StoreOrderFragment();
	}

}
