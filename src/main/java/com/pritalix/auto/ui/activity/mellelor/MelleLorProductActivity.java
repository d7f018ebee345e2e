/*
 * Search screen listing shop goods through ShopGoodsFragment, with the search box cleared and a
 * product-name hint.
 */
package com.pritalix.auto.ui.activity.mellelor;

import com.pritalix.auto.base.BaseSearchActivity;

import app.list.fragment.SearchListFragment;
import app.mellelor.fragment.ShopGoodsFragment;

public class MelleLorProductActivity extends BaseSearchActivity {

    @Override
    public SearchListFragment createListFragment() {
        return new ShopGoodsFragment();
    }

    @Override
    public void initView2() {
        super.initView2();
        searchView.setText("");
        searchView.setHint("请输入商品名称搜索");
    }
}
