/*
 * Tabbed screen with three RecBuyCarFragment pages, built with 1, 2 and 3, and one title resource
 * for each. The title at each index belongs to the fragment at the same index, so the two lists
 * must keep the same order and length.
 */
package com.pritalix.auto.ui.activity.todo;

import androidx.fragment.app.Fragment;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.TabActivity;

import app.todo.fragment.RecBuyCarFragment;

import java.util.ArrayList;
import java.util.List;

public class RecBuyCarActivity extends TabActivity {

    @Override
    public String setActivityTitle() {
        return getString(R.string.rec_buy_car_clue);
    }

    @Override
    public List<Fragment> createFragments() {
        // The numbers 1, 2 and 3 are the only difference between the tabs. They pair by position
        // with the three titles in createTitles.
        RecBuyCarFragment toConfirmFragment = new RecBuyCarFragment(1);
        RecBuyCarFragment toAuditFragment = new RecBuyCarFragment(2);
        RecBuyCarFragment completedFragment = new RecBuyCarFragment(3);
        List<Fragment> list = new ArrayList<>();
        list.add(toConfirmFragment);
        list.add(toAuditFragment);
        list.add(completedFragment);
        return list;
    }

    @Override
    public List<String> createTitles() {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.rec_buy_car_status_tobe_confirmed));
        list.add(getString(R.string.rec_buy_car_status_tobe_audited));
        list.add(getString(R.string.rec_buy_car_status_completed));

        return list;
    }
}
