/*
 * Base for screens that page through fragments with a tab indicator. Subclasses supply the
 * fragments and titles, and initData collects them once, wraps them in a pager adapter and links
 * the adapter to the indicator. When there is only one fragment, the indicator is hidden instead
 * of configured.
 */
package com.pritalix.auto.ui.activity.common;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cy.common.ui.activity.TitleActivity;
import com.cy.common.ui.widget.ViewPagerIndicator;
import com.pritalix.auto.R;

import app.adapter2.FragmentListPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class TabActivity extends TitleActivity {

    public ViewPagerIndicator indicator;
    public ViewPager viewPager;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    /**
     * Called by initData and again by updateOffscreenLimit, so implementations should return new
     * instances on each call.
     */
    public abstract List<Fragment> createFragments();

    public abstract List<String> createTitles();


    @Override
    public void initView2() {
        indicator = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_tab;
    }

    /**
     * Null or empty input is ignored and the current titles stay. Otherwise the list is replaced
     * and pushed to the indicator, which initView2 must already have found.
     */
    public void setTitles(String... titles) {
        if (titles == null || titles.length == 0)
            return;
        this.titles.clear();
        Collections.addAll(this.titles, titles);
        indicator.setTabItemTitles(this.titles);
    }


    /**
     * Keeps every page alive by setting the limit to the size of a freshly built fragment list;
     * for example, two fragments give a limit of 2.
     */
    public void updateOffscreenLimit() {
        if (viewPager != null) {
            List<Fragment> fragments = createFragments();
            if (fragments != null && fragments.size() > 0) {
                viewPager.setOffscreenPageLimit(fragments.size());
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        showLoading(false);
        fragments.addAll(createFragments());
        titles.clear();
        titles.addAll(createTitles());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The tab strip is configured only for two or more pages. The visible tab count equals the
        // title count, so all tabs fit at once, and paging starts at index 0.
        if (fragments.size() > 1) {
            indicator.setVisibleTabCount(titles.size());
            indicator.setWidth(indicator.getVWidth());
            indicator.setCOLOR_TEXT_NORMAL(getResources().getColor(R.color.color_999));
            indicator.setCOLOR_TEXT_HIGHLIGHTCOLOR(getResources().getColor(R.color.main_text_color_40));
            indicator.setTabItemTitles(titles);
            indicator.setViewPager(viewPager, 0);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }
}
