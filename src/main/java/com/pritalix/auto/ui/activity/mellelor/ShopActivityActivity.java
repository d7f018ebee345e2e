/*
 * Screen that hosts the store activity list in a refreshable StoreActivityListFragment.
 */
package com.pritalix.auto.ui.activity.mellelor;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.mellelor.fragment.StoreActivityListFragment;

public class ShopActivityActivity extends RefreshActivity {

    @Override
    public RefreshFragment createRefreshFragment() {
        return new StoreActivityListFragment();
    }
}
