/*
 * AppBarLayout behavior that keeps the stock nested-scroll handling and only adds a log line for
 * each scroll step's vertical distance.
 */
package com.cy.common.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.util.Logger;

public class AppbarLayoutBehavior extends AppBarLayout.Behavior {

    public AppbarLayoutBehavior() {
    }

    /**
     * CoordinatorLayout uses this constructor when the behavior is named in a layout file.
     */
    public AppbarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // The parent runs first, so the app bar moves exactly as with the stock behavior; dy is
        // the distance the scrolling child offers before it scrolls.
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        Logger.log("onNestedPreScroll-dy = " + dy);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // dyConsumed is the part the scrolling child has already used up.
        Logger.log("onNestedScroll-dyConsumed = " + dyConsumed);
    }
}
