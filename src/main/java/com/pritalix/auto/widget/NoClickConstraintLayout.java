/*
 * A ConstraintLayout that keeps every touch event away from its children, so its content shows but
 * cannot be tapped.
 */
package com.pritalix.auto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NoClickConstraintLayout extends ConstraintLayout {
    public NoClickConstraintLayout(Context context) {
        super(context);
    }

    public NoClickConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NoClickConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event, ACTION_DOWN included, routes the whole gesture to this
        // layout's own onTouchEvent, so no child ever receives it.
        return true;
    }
}
