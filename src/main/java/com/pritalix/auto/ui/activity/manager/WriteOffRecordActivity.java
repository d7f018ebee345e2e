/*
 * Hosts the write-off record screen as three tabs, each a WriteOffFragment built with index 0, 1
 * or 2.
 */
package com.pritalix.auto.ui.activity.manager;

import androidx.fragment.app.Fragment;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.TabActivity;

import app.ui.manager.WriteOffFragment;

import java.util.ArrayList;
import java.util.List;

public class WriteOffRecordActivity extends TabActivity {


    @Override
    public String setActivityTitle() {
        return getString(R.string.write_off_record);
    }

    @Override
    public List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The fragment list and the title list are paired by position, so the all, firm and
        // our-store titles must stay in the same order as indexes 0, 1 and 2.
        fragments.add(new WriteOffFragment(0));
        fragments.add(new WriteOffFragment(1));
        fragments.add(new WriteOffFragment(2));
        return fragments;
    }

    @Override
    public List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.write_off_all));
        titles.add(getString(R.string.write_off_firm));
        titles.add(getString(R.string.write_off_our_store));
        return titles;
    }
}
