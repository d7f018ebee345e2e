/*
 * Refresh screen whose content is a CustomerFragment handed to the base refresh activity.
 */
package com.pritalix.auto.ui.activity.manager;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.ui.manager.CustomerFragment;

public class StoreCustomerActivity extends RefreshActivity {

    @Override
    public RefreshFragment createRefreshFragment() {
        return new CustomerFragment();

    }
}
