/*
 * Search screen whose results come from a MaintainListFragment. launch opens it and stores the
 * caller's search type under the "search_type" extra.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Context;
import android.content.Intent;

import com.pritalix.auto.base.BaseSearchActivity;

import app.list.fragment.SearchListFragment;
import app.todo.fragment.MaintainListFragment;

public class MaintainExpireActivity extends BaseSearchActivity {

    @Override
    public SearchListFragment createListFragment() {
        return new MaintainListFragment();
    }

    public static void launch(Context context, SearchType searchType) {
        Intent intent = new Intent(context, MaintainExpireActivity.class);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }
}
