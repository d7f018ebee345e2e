/*
 * A plain View subclass whose draw and measure overrides only call View's versions, so it draws
 * nothing of its own and sizes itself like a bare View.
 */
package com.pritalix.auto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class ProgressView  extends View {
    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring takes the spec size for both EXACTLY and AT_MOST, so an AT_MOST
        // 400 spec still yields 400.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
