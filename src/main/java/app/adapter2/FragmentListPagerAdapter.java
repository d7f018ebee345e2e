/*
 * Feeds a fixed list of fragments to a tabbed pager. An optional parallel list supplies the tab
 * titles, matched to the fragments by position.
 */
package app.adapter2;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带Title的Fragment适配器
 */

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional: a null or empty list, or a null entry at this position, gives an
        // empty title. The two-argument constructor therefore always yields blank titles.
        if (titles != null && titles.size() > 0 && titles.get(position) != null) {
            return titles.get(position);
        }
        return "";
    }
}
