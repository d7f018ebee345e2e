/*
 * Search screen whose list area is a followed-customer fragment; the caller's search type travels
 * as the "search_type" intent extra.
 */
package com.pritalix.auto.ui.activity.manager;

import android.content.Context;
import android.content.Intent;

import com.pritalix.auto.base.BaseSearchActivity;

import app.list.fragment.SearchListFragment;
import app.ui.manager.FollowedCustomerFragment;

public class CustomerListActivity extends BaseSearchActivity {

    public static void startCustomerList(Context context, SearchType searchType) {
        Intent intent = new Intent(context, CustomerListActivity.class);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }


    @Override
    public void initView2() {
        super.initView2();
        // Clears the condition label that the base search layout provides, so no condition text is
        // shown.
        conditionText.setText("");
    }

    @Override
    public SearchListFragment createListFragment() {
        return new FollowedCustomerFragment();
    }

}
