/*
 * Refreshable screen whose content is a NoticeListFragment, created when the base class asks for
 * one.
 */
package com.pritalix.auto.ui.activity.todo;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.todo.fragment.NoticeListFragment;

public class NoticeActivity extends RefreshActivity {

    @Override
    public RefreshFragment createRefreshFragment() {
        return new NoticeListFragment();
    }

}
