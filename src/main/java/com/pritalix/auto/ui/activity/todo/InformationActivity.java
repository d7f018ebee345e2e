/*
 * Refreshable list screen whose content comes entirely from the InformationListFragment it gives
 * the RefreshActivity base.
 */
package com.pritalix.auto.ui.activity.todo;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.todo.fragment.InformationListFragment;

/**
 * 信息
 */
public class InformationActivity extends RefreshActivity {

    @Override
    public RefreshFragment createRefreshFragment() {
        return new InformationListFragment();
    }
}
