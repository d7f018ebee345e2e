/*
 * Presents a list of views as an endlessly scrolling pager by reporting a huge page count and
 * mapping every page position back onto the list with a modulo. The same View objects are reused
 * for many positions, so each one is detached from its previous parent before it is added to the
 * container.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 循环滚动ViewPager适配器
 */

public class LoopViewPagerAdapter extends PagerAdapter {
    public List<View> views = new ArrayList<>();

    public LoopViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        //无限的count个数
        return views != null && !views.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        //使每次滑动的positon都使1个view的position索引
        int newPosition = position % views.size();
        // For example, with three views, positions 4 and 7 both map to index 1.
        View newView = views.get(newPosition);
        //先从父控件中移除
        ViewGroup parent = (ViewGroup) newView.getParent();
        // destroyItem removes nothing, so a view may still sit in a container when its index comes
        // round again. addView rejects a child that already has a parent, so the view is detached
        // first.
        if (parent != null) {
            parent.removeView(newView);
        }
        //添加View，并返回
        container.addView(views.get(newPosition), 0);
        return newView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
