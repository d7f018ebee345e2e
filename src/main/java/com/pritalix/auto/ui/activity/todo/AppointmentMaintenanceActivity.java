/*
 * Appointment maintenance list: the refresh activity base hosts an AppointmentListFragment under
 * the title 预约维保.
 */
package com.pritalix.auto.ui.activity.todo;

import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.ui.activity.common.RefreshActivity;

import app.todo.fragment.AppointmentListFragment;

public class AppointmentMaintenanceActivity extends RefreshActivity {

    @Override
    public String setActivityTitle() {
        return "预约维保";
    }

    @Override
    public RefreshFragment createRefreshFragment() {
        return new AppointmentListFragment();
    }

    @Override
    public void initData() {
        super.initData();
    }
}
