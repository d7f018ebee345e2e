/*
 * Holds a row of fixed-width title tabs plus an underline drawn in dispatchDraw. setViewPager
 * registers a page listener that stores the position and scroll offset so the underline slides,
 * and it recolours the titles when a page is selected. Tab width is taken from width and
 * visibleTabCount at the time setTabItemTitles runs, so those setters must come first. The
 * highlight colour is shared by the selected title and the underline.
 */
package com.cy.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 标签指示器: a row of titles for a ViewPager with an underline under the current one; a click on
 * a title turns the pager to it.
 */
public class ViewPagerIndicator extends LinearLayout {

    public int COLOR_TEXT_NORMAL = Color.parseColor("#999999");
    public int COLOR_TEXT_HIGHLIGHTCOLOR = Color.parseColor("#333333");
    /**
     * Only the tab-width division in setTabItemTitles reads this; changing it later does not
     * resize tabs that already exist.
     */
    public int visibleTabCount = 4;
    public int width;
    public ViewPager viewPager;
    public int currentPosition;
    public float positionOffset;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float density;

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        density = getResources().getDisplayMetrics().density;
        // Starts as the screen width in pixels; setWidth can override it before the titles are
        // set.
        width = getVWidth();
    }

    public void setCOLOR_TEXT_NORMAL(int color) {
        COLOR_TEXT_NORMAL = color;
    }

    public void setCOLOR_TEXT_HIGHLIGHTCOLOR(int color) {
        COLOR_TEXT_HIGHLIGHTCOLOR = color;
    }

    public void setVisibleTabCount(int count) {
        visibleTabCount = count;
    }

    /**
     * The width of the bar: the screen width.
     */
    public int getVWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTabItemTitles(List<String> titles) {
        removeAllViews();
        // Dividing by at least 1 guards against a count of 0; 1080 px over 4 tabs gives 270 px per
        // tab.
        int tabWidth = width / Math.max(visibleTabCount, 1);
        int height = (int) (44 * density);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(new LayoutParams(tabWidth, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setText(titles.get(i));
            textView.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(textView);
        }
        // New children start with the normal colour, so the current page is highlighted again.
        highlight(currentPosition);
    }

    public void setViewPager(ViewPager viewPager, int position) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // Position and offset together place the underline during a swipe; for example,
                // position 1 with offset 0.5 puts it halfway between tabs 1 and 2.
                currentPosition = position;
                positionOffset = offset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The current position is also set and highlighted directly, so the first frame is right
        // before any scroll callback arrives.
        viewPager.setCurrentItem(position);
        currentPosition = position;
        highlight(position);
    }

    public void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(i == position ? COLOR_TEXT_HIGHLIGHTCOLOR : COLOR_TEXT_NORMAL);
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // No tabs means there is nothing to place the underline under.
        if (getChildCount() == 0) {
            return;
        }
        int tabWidth = getChildAt(0).getWidth();
        float lineWidth = tabWidth / 3f;
        // The underline is one third of a tab and centred in it: with 270 px tabs it is 90 px
        // wide, and at position 1.5 its left edge is 270 × 1.5 + 90 = 495.
        float left = tabWidth * (currentPosition + positionOffset) + (tabWidth - lineWidth) / 2;
        paint.setColor(COLOR_TEXT_HIGHLIGHTCOLOR);
        canvas.drawRect(left, getHeight() - 2 * density, left + lineWidth, getHeight(), paint);
    }
}
