/*
 * A ViewPager whose height follows its first child instead of filling the space it is offered.
 * Each onMeasure measures child 0 with the pager's own specs and sets the height from
 * measureHeight. Every page selection calls requestLayout so that this measurement runs again.
 */
package com.pritalix.auto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class AutofitViewPager extends ViewPager {
    public AutofitViewPager(@NonNull Context context) {
        super(context);
    }

    public AutofitViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Forces a new measure pass after a page change so the height is recomputed.
                requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Picks the pager height. An EXACTLY spec is used as given, AT_MOST caps the child's measured
     * height (a 500px child gives 500 under AT_MOST 800 and 300 under AT_MOST 300), and
     * UNSPECIFIED uses the child's height. A null child counts as 0.
     */
    public final int measureHeight(int measureSpec, View firstChild) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {

            result = specSize;

        } else {

            int firstHeight = firstChild != null ? firstChild.getMeasuredHeight() : 0;

            if (specMode == MeasureSpec.AT_MOST) {

                result = Math.min(firstHeight, specSize);

            } else {

                result = firstHeight;

            }

        }
        return result;

    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        View child = getChildAt(0);
        if (null!=child){
            // The child is measured with the pager's raw specs so its measured height is ready for
            // measureHeight below.
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getMeasuredWidth(), measureHeight(heightMeasureSpec, child));
    }
}
