/*
 * Tab screen with two ranking pages, built from RankFragment with arguments 0 and 1 and titled
 * store ranking and staff ranking.
 */
package com.pritalix.auto.ui.activity.manager;

import androidx.fragment.app.Fragment;

import com.pritalix.auto.ui.activity.common.TabActivity;

import app.ui.manager.RankFragment;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends TabActivity {

    @Override
    public List<Fragment> createFragments() {
        // Builds a new list on each call, because TabActivity calls this more than once.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RankFragment(0));
        fragments.add(new RankFragment(1));
        return fragments;
    }

    @Override
    public List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("门店排行榜");
        titles.add("员工排行榜");
        return titles;
    }
}
