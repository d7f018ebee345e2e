/*
 * Web page screen with a "全部公告" button on the right of the title bar. Tapping the button opens
 * NoticeActivity on top of the page.
 */
package com.pritalix.auto.ui.activity.todo;

import android.content.Intent;

import com.cy.common.ui.activity.WebActivity;

public class NoticeWebActivity extends WebActivity {

    @Override
    public void initData() {
        super.initData();
        showTvRight();
        setTitleRight("全部公告");
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        startActivity(new Intent(this, NoticeActivity.class));
    }
}
