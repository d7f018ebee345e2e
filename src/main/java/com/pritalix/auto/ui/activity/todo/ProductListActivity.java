/*
 * Search screen listing store products through a StoreProductListFragment, with the search hint
 * taken from a string resource. launch starts it with the caller's search type under the
 * "search_type" extra.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Context;
import android.content.Intent;

import com.pritalix.auto.R;
import com.pritalix.auto.base.BaseSearchActivity;

import app.list.fragment.SearchListFragment;
import app.todo.fragment.StoreProductListFragment;

public class ProductListActivity extends BaseSearchActivity {

    @Override
    public String getSearchHint() {
        return getString(R.string.order_search_product);
    }

    @Override
    public SearchListFragment createListFragment() {
        return new StoreProductListFragment();
    }


    public static void launch(Context context, SearchType searchType) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra("search_type", searchType);
        context.startActivity(intent);
    }
}
