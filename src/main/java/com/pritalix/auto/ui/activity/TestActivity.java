/*
 * Shows a test screen titled "测试" that has a right-hand "提交" title button and a TabLayout. Tapping
 * the right button opens TestActivity2, and the tab listener's three callbacks do nothing.
 */
package com.pritalix.auto.ui.activity;

import android.content.Intent;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.google.android.material.tabs.TabLayout;

public class TestActivity extends TitleActivity {
    @Override
    public int setLayoutId2() {
        return R.layout.activity_aaa;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData() {
        super.initData();
        setActivityTitle("测试");
        showTvRight();
        setTitleRight("提交");
        // The cast needs activity_aaa to hold a TabLayout with id tab.
        TabLayout tab= (TabLayout)findViewById(R.id.tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tabItem) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {

            }
        });
    }


    @Override
    public void load() {
        super.load();
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        startActivity(new Intent(TestActivity.this, TestActivity2.class));
    }


}
