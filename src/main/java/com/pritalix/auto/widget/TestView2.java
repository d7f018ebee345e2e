/*
 * A View that fills its measured area with a bg_blue rounded rectangle and logs each lifecycle
 * step through Logger. onMeasure computes width and height with measureSize and stores them in
 * fields, and onDraw reads those fields to size the rectangle. Drawing therefore relies on a
 * measure pass having run first; before that both sizes are 0.
 */
package com.pritalix.auto.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pritalix.auto.R;

import app.util.Logger;

public class TestView2 extends View {
    public Paint paint;
    public RectF rect;
    public int measuredWidth;
    public int measuredHeight;

    public TestView2(Context context) {
        super(context);
        initPaint();
    }

    public TestView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TestView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Turns one measure spec into a size. getDefaultSize with 0 gives the spec size for EXACTLY
     * and AT_MOST and 0 for UNSPECIFIED. The switch then keeps the spec size in both bounded
     * modes, since the min of that size with itself changes nothing. E.g. AT_MOST 500 gives 500,
     * and UNSPECIFIED gives 0.
     */
    public int measureSize(int case_number) {
        int result = 0;
        int specModel = MeasureSpec.getMode(case_number);
        int specSize = MeasureSpec.getSize(case_number);
        result = getDefaultSize(result, case_number);
        switch (specModel) {
            case MeasureSpec.EXACTLY:
                Logger.log("mode:--->EXACTLY");
                result = specSize;
                break;
            case MeasureSpec.AT_MOST:
                Logger.log("model:--->AT_MOST");
                result = Math.min(result, specSize);
                break;
            default:
                Logger.log("model:--->OTHER");
                break;
        }
        return result;
    }

    public final void initPaint() {
        // Each of the three constructors creates the paint once, so onDraw reuses it without
        // allocating.
        paint = new Paint();
        paint.setAntiAlias(true);
        Logger.log("init");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.log("onDraw");
        // The rect is created once and its bounds are updated from the sizes stored by the
        // latest onMeasure.
        if (rect == null) {
            rect = new RectF();
        }
        rect.set(0, 0, measuredWidth, measuredHeight);

        paint.setColor(getResources().getColor(R.color.bg_blue));
        paint.setStyle(Paint.Style.FILL);
        // Corners use a 50px radius on both axes.
        canvas.drawRoundRect(rect, 50, 50, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredWidth = measureSize(widthMeasureSpec);
        measuredHeight = measureSize(heightMeasureSpec);
        Logger.log("widthSize:" + measuredWidth);
        Logger.log("heightSize:" + measuredHeight);

        // The computed sizes replace whatever super.onMeasure set, so the view ends up the spec
        // size, or 0 for UNSPECIFIED.
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.log("onLayout!");
    }
}
