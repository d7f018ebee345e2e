/*
 * Tabbed list of the store's orders for one customer. The customerId read from the launch intent
 * is passed to each of the four order fragments. The titles from createTitles pair with those
 * fragments by position, so both lists must keep the same order and length.
 */
package com.pritalix.auto.ui.activity.todo.business;

import androidx.fragment.app.Fragment;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.TabActivity;

import app.mellelor.fragment.CustomerOrderFragment;
import app.todo.fragment2.CardvoucherOrdersFragment;
import app.todo.fragment2.ReturnedFactoryOrdersFragment;
import app.todo.fragment2.ShoppingOrdersFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我司门店订单列表
 */
public class OurStoreOrderActivity extends TabActivity {
    private String customerId;

    @Override
    public void initView2() {
        super.initView2();
        // The value is null when the "customerId" extra is absent, and that null is then handed to
        // every fragment.
        customerId = getIntent().getStringExtra("customerId");
    }

    @Override
    public List<Fragment> createFragments() {
        // The order of this list must match the titles list: returned-factory, mall, cloud store,
        // then card voucher.
        List<Fragment> fragments = new ArrayList<>();
        //返厂订单
        fragments.add(new ReturnedFactoryOrdersFragment(customerId));
        //商城订单
        fragments.add(new ShoppingOrdersFragment(customerId));
        fragments.add(new CustomerOrderFragment(customerId));
        fragments.add(new CardvoucherOrdersFragment(customerId));
        return fragments;
    }

    @Override
    public List<String> createTitles() {
        List<String> list = new ArrayList<>();
        list.add("返厂订单");
        list.add("商城订单");
        list.add("云店订单");
        list.add("卡券订单");
        return list;
    }

    @Override
    public String setActivityTitle() {
        return getString(R.string.our_shop_order);
    }
}
