/*
 * Lists the orders for one product on two tabs. start puts the product id and name into the
 * intent, and onAfterInitView reads them to set productId and the title. createFragments builds
 * both tabs from productId, so it only gets the id if it runs after onAfterInitView. The fragment
 * list and createTitles match by position.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.TabActivity;

import app.todo.fragment.StoreOrderByProductFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单信息
 * 
 */
public class StoreProductActivity extends TabActivity {
	public String productId;

	public static void start(Context context, String productId,
			String productName) {
		Intent intent = new Intent(context, StoreProductActivity.class);
		intent.putExtra("product_id", productId);
		intent.putExtra("product_name", productName);
		context.startActivity(intent);
	}

	@Override
	public void onAfterInitView() {
		super.onAfterInitView();
		// Without an intent, productId stays null and the title is left unchanged.
		if (getIntent() != null) {
			productId = getIntent().getStringExtra("product_id");
			String title = getIntent().getStringExtra(
					"product_name");
			// A null or empty product name gives an empty title.
			setActivityTitle(TextUtils.isEmpty(title) ? "" : title);
		}
	}

	@Override
	public List<Fragment> createFragments() {
		List<Fragment> fragments = new ArrayList<>();
		// The second argument is the tab index: 0 pairs with the waiting-for-delivery title and 1
		// with the already-delivered title.
		fragments.add(new StoreOrderByProductFragment(productId, 0));
		fragments.add(new StoreOrderByProductFragment(productId, 1));
		return fragments;
	}

	@Override
	public List<String> createTitles() {
		List<String> titles = new ArrayList<>();
		titles.add(getString(R.string.order_wait_delivery));
		titles.add(getString(R.string.order_already_delivery));
		return titles;
	}
}
