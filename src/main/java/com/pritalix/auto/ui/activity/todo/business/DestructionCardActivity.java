/*
 * Screen for verifying and using up a card voucher. It only inflates its layout, sets the title
 * and turns off the loading state.
 */
package com.pritalix.auto.ui.activity.todo.business;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;

/**
 * 核销卡券
 */
public class DestructionCardActivity extends TitleActivity {
    @Override
    public void initView2() {


    }

    @Override
    public void initData() {
        super.initData();
        setActivityTitle("核销卡券");
        showLoading(false);
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_destruction_card;
    }
}
