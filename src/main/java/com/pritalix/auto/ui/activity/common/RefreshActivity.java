package com.pritalix.auto.ui.activity.common;

import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.ui.fragment.RefreshFragment;
import com.pritalix.auto.R;

/**
 * A titled screen that shows one list fragment. The fragment is created in initData, after the
 * subclass has read its extras in initView2 or onAfterInitView.
 */
public abstract class RefreshActivity extends TitleActivity {

    public abstract RefreshFragment createRefreshFragment();

    @Override
    public int setLayoutId2() {
        return R.layout.activity_refresh;
    }

    @Override
    public void initView2() {
    }

    @Override
    public void initData() {
        super.initData();
        // The fragment has its own placeholder, so the title screen's one is hidden.
        showLoading(false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_refresh_content, createRefreshFragment())
                .commit();
    }
}
