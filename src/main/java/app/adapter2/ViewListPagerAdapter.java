/*
 * Shows a fixed list of prepared views as pager pages, one page per list entry. Each page's key
 * object is the view itself.
 */
package app.adapter2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 视图列表适配器
 */
public class ViewListPagerAdapter extends PagerAdapter {
    public List<View> views = new ArrayList<>();

    public ViewListPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the same view object it adds.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view at the same index that instantiateItem added, keeping the container in
        // step with the pager's live pages.
        container.removeView(views.get(position));
    }
}
