/*
 * Base screen for the passport record pages. initView2 fills three frame layouts with the
 * subclass's header, center and bottom views, in that order. It also wires one order button whose
 * label and click action come from the subclass.
 */
package com.pritalix.auto.ui.activity.todo.passport;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;

public abstract class PassPortBaseActivity extends TitleActivity {

    public FrameLayout headerLayout;
    public FrameLayout centerLayout;
    public FrameLayout bottomLayout;
    public TextView orderView;

    @Override
    public int setLayoutId2() {
        return R.layout.activity_passport_base_layout;
    }

    public abstract View createHeaderView();

    public abstract View createCenterView();

    public abstract View createBottomView();

    public abstract String getOrderLabel();

    public abstract void onOrderClick(View view);


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView2() {
        headerLayout = findViewById(R.id.fl_header_layout);
        // Subclasses look up their own child views while building these, so those fields are
        // already set when super.initView2 returns.
        headerLayout.addView(createHeaderView());
        centerLayout = findViewById(R.id.fl_center_layout);
        centerLayout.addView(createCenterView());
        bottomLayout = findViewById(R.id.fl_bottom_layout);
        bottomLayout.addView(createBottomView());
        orderView = findViewById(R.id.tv_order);
        orderView.setText(getOrderLabel());
        orderView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the order button is forwarded to the subclass; every click first goes through the
        // superclass handler.
        if (v.getId() == R.id.tv_order) {
            onOrderClick(v);
        }
    }
}
