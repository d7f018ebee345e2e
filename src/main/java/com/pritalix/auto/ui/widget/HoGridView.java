/*
 * A paged grid of service entries with a title, a ViewPager of grids and a row of page-indicator
 * dots. setData splits the record list into pages of pageSize items, builds one grid per page,
 * hands them to the pager adapter and then rebuilds the dots. A page-change listener keeps the
 * selected dot in step with the current page. Item clicks are passed to the registered
 * OnItemCallBack as the adapter item id.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pritalix.auto.R;
import com.pritalix.auto.model.todo.business.PassPortModelBean;
import com.pritalix.auto.widget.AutoGridView;
import com.pritalix.auto.widget.AutofitViewPager;

import app.util.CommonUtils;
import app.adapter2.ViewListPagerAdapter;
import app.passport.adapter.PassportPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 六宫格的 自定义view
 */
public class HoGridView extends FrameLayout {
    public Context context;

    public TextView titleText;
    public AutofitViewPager viewPager;
    public LinearLayout dotLayout;
    public OnItemCallBack callback;

    public LayoutInflater inflater;
    public List<View> gridViews;
    public ImageView[] dotViews;
    /**
     * Set by setData before setupDots reads it to size the dot array.
     */
    public int pageCount = 0;
    /**
     * The number of records per page, which is also used to work out pageCount.
     */
    public int pageSize = 6;//默认6个

    public HoGridView(@NonNull Context context) {
        this(context, null);
    }

    public HoGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }

    public final void initViews(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_ho_grid_view_layout, this);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        viewPager = (AutofitViewPager) view.findViewById(R.id.viewpager);
        dotLayout = (LinearLayout) view.findViewById(R.id.ll_dot);
    }

    /**
     * 设置点
     */
    public final void setupDots() {
        // Clears dots from any earlier setData call, so they do not pile up.
        dotLayout.removeAllViews();

        //动态添加点
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, while the width and height below are converted from dp.
        params.setMargins(5, 0, 5, 0);
        params.width = CommonUtils.dpToPx(12f);
        params.height = CommonUtils.dpToPx(4f);
        params.gravity = Gravity.CENTER;
        dotViews = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.passport_select_drawable);
            // Only the first dot starts out selected, to match the pager's starting page.
            imageView.setSelected(i == 0);
            dotViews[i] = imageView;
            dotLayout.addView(imageView);
        }

        //添加传递ViewPager的选中状态
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //索引下选中的positon
                for (int i = 0; i < dotViews.length; i++) {
                    // Exactly one dot, the one at the new page index, ends up selected.
                    dotViews[i].setSelected(position == i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 数据的设置
     */
    public void setData(List<PassPortModelBean.ServiceRecord> serviceRecords) {
        // Rounds up so a part-filled last page still counts. For example, 13 records with 6 per
        // page gives ceil(2.17) = 3 pages, and an empty list gives 0 pages with no grids.
        pageCount = (int) Math.ceil(serviceRecords.size() * 1.0 / pageSize);
        gridViews = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            //设置分页
            GridView grid = (AutoGridView) inflater.inflate(R.layout.gridview_layout, viewPager, false);
            grid.setSelector(new ColorDrawable(Color.TRANSPARENT)); //使点击GridView之后产生的背景变成透明
            // Each page's adapter gets the whole record list plus its page index and page size,
            // instead of a pre-cut sublist.
            grid.setAdapter(new PassportPageAdapter(context, serviceRecords, i, pageSize));
            gridViews.add(grid);
            grid.setOnItemClickListener((adapterView, view, position, id) -> onItemClick(adapterView, view, position, id));
        }
        // A new adapter is built on every setData call and replaces the earlier pages.
        viewPager.setAdapter(new ViewListPagerAdapter(gridViews));
        setupDots();
        // Hides the dots when there are 0 or 1 pages, since there is nothing to switch between.
        dotLayout.setVisibility(pageCount <= 1 ? GONE : VISIBLE);
    }

    public void setDotLayoutVisible(boolean visibility) {

        dotLayout.setVisibility(visibility?VISIBLE:GONE);
    }

    private void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clicks are dropped quietly until a callback is registered; the callback gets the
        // adapter's item id, not the position.
        if (null != callback) {
            callback.onItemSelected(id);
        }
    }

    public void setOnItemCallBack(OnItemCallBack callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.titleText.setText(title);
    }

    /**
     * Item 的回调
     */
    public interface OnItemCallBack {
        void onItemSelected(long id);
    }
}
