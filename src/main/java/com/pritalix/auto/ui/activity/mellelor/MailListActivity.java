/*
 * Search screen for the mail list: it sets an empty search box with a username hint and shows
 * MailListFragment as its result list, leaving search behaviour to BaseSearchActivity.
 */
package com.pritalix.auto.ui.activity.mellelor;

import android.content.Context;
import android.content.Intent;

import com.pritalix.auto.base.BaseSearchActivity;

import app.list.fragment.SearchListFragment;
import app.mellelor.fragment.MailListFragment;

public class MailListActivity extends BaseSearchActivity {

    /**
     * The search type travels under the "search_type" extra for the base class to read.
     */
    public static void launchWithSearchType(Context context, SearchType search_type) {
        Intent intent = new Intent(context, MailListActivity.class);
        intent.putExtra("search_type", search_type);
        context.startActivity(intent);
    }
    @Override
    public void initView2() {
        super.initView2();
        searchView.setText("");
        searchView.setHint("请输入用户名搜索");
    }

    /**
     * Only delegates to the base class; kept as an extension point.
     */
    @Override
    public void onRightClick() {
        super.onRightClick();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public SearchListFragment createListFragment() {
        return new MailListFragment();
    }

}
