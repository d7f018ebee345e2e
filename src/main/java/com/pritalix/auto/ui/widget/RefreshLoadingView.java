/*
 * Draws a fixed-height refresh indicator centred horizontally. While loading it shows a ring that
 * fills clockwise around a pulsing dot; for the complete and error states it shows a circle with a
 * check mark or a cross. onDraw picks the drawing from state, and setState changes state, cancels
 * the animators and restarts them only for LOADING. The two ObjectAnimators drive setDotRadius and
 * setCircleProgress by property name, and each setter invalidates the view, so every animation
 * frame triggers a redraw. viewWidth, recorded in onSizeChanged, gives the horizontal centre for
 * all three drawings.
 */
package com.pritalix.auto.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pritalix.auto.R;

import app.util.CommonUtils;

public class RefreshLoadingView extends View {

    public int viewWidth;

    public Paint paint;
    public static final int RADIUS = CommonUtils.dpToPx(20f);
    public static final int TOP_MARGIN = CommonUtils.dpToPx(70f);
    public static final int STROKE_WIDTH = CommonUtils.dpToPx(2f);
    /**
     * Total height is the top margin, plus the ring diameter, plus half a stroke. For example,
     * with RADIUS 60, TOP_MARGIN 210 and STROKE_WIDTH 6 px, this is 120 + 210 + 3 = 333.
     */
    public static final int TOTAL_HEIGHT = RADIUS * 2 + TOP_MARGIN + STROKE_WIDTH / 2;


    /**
     * Set by dotAnimator through setDotRadius; it is 0 until the animations start, so no dot is
     * drawn before then.
     */
    public float dotRadius;
    /**
     * The fraction of the ring to draw, from 0 to 1, set through setCircleProgress.
     */
    public float progress = 0;
    public ObjectAnimator dotAnimator;
    public ObjectAnimator circleProgressAnimator;

    public RefreshLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.getResources().getColor(R.color.main_text_color_gold));
        paint.setStrokeWidth(CommonUtils.dpToPx(2f));
    }

    public enum State {
        LOADING, COMPLETE, ERROR
    }

    public State state = State.LOADING;

    /**
     * 完成
     * @param canvas
     */
    public final void drawComplete(Canvas canvas) {
        canvas.save();
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
        // The radius is reduced by half the stroke width so the outer edge of the stroke stays
        // within RADIUS of the centre.
        canvas.drawCircle(viewWidth >> 1, TOP_MARGIN + RADIUS,
                RADIUS - (STROKE_WIDTH >> 1), paint);

        /**
         * 画对号
         */
        canvas.drawLine(viewWidth - RADIUS >> 1, TOP_MARGIN + RADIUS, viewWidth >> 1,
                TOP_MARGIN + RADIUS * 1.5f, paint);

        // Subtraction binds tighter than >>, so viewWidth - RADIUS >> 1 is half a radius left of
        // centre. With viewWidth 400 and RADIUS 60, the check runs from (170, TOP_MARGIN+60) down
        // to (200, TOP_MARGIN+90) and then up to (230, TOP_MARGIN+30).
        canvas.drawLine(viewWidth >> 1, TOP_MARGIN + RADIUS * 1.5f,
                viewWidth + RADIUS >> 1, TOP_MARGIN + RADIUS * 0.5f, paint);

        canvas.restore();
    }

    public final void drawError(Canvas canvas){
        canvas.save();
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(viewWidth >> 1, TOP_MARGIN + RADIUS,
                RADIUS - (STROKE_WIDTH >> 1), paint);


        // The two diagonals span from half a radius left of centre to half a radius right, and
        // from 0.5 to 1.5 radii below TOP_MARGIN. They cross at the circle's centre.
        canvas.drawLine(viewWidth - RADIUS >> 1, TOP_MARGIN + RADIUS * 0.5f,
                viewWidth + RADIUS >> 1,TOP_MARGIN + RADIUS * 1.5f, paint);

        canvas.drawLine(viewWidth - RADIUS >> 1,TOP_MARGIN + RADIUS * 1.5f,
                viewWidth + RADIUS >> 1, TOP_MARGIN + RADIUS * 0.5f, paint);

        canvas.restore();
    }

    public final void drawLoading(Canvas canvas) {
        //画圆环
        canvas.save();
        paint.setColor(getResources().getColor(R.color.main_text_color_gold));
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setStyle(Paint.Style.STROKE);

        // The bounding box is 2 * RADIUS wide around the centre, with its top at TOP_MARGIN and
        // its bottom at TOTAL_HEIGHT minus half a stroke, which equals TOP_MARGIN + 2 * RADIUS.
        final RectF oval = new RectF((viewWidth >> 1) - RADIUS,
                TOP_MARGIN,
                (viewWidth >> 1) + RADIUS,
                TOTAL_HEIGHT - (STROKE_WIDTH >> 1));


        // Canvas angles run clockwise from three o'clock, so start angle 270 is the top of the
        // circle. The sweep grows with progress; for example, 0.25 draws a quarter ring ending at
        // the right.
        canvas.drawArc(oval,
                270,
                360 * progress,
                false,
                paint);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(viewWidth >> 1, TOP_MARGIN + RADIUS, dotRadius, paint);

        canvas.restore();
    }

    public final void startAnimations() {
        // The property names resolve to setDotRadius and setCircleProgress by reflection. RADIUS /
        // 2 and RADIUS / 3 * 2 use integer division, so RADIUS 60 makes the dot pulse through 30,
        // 40 and back to 30.
        dotAnimator =
                ObjectAnimator.ofFloat(this,
                        "dotRadius",
                        RADIUS / 2, RADIUS / 3 * 2, RADIUS / 2);

        dotAnimator.setDuration(800);
        dotAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        dotAnimator.start();

        circleProgressAnimator = ObjectAnimator.ofFloat(this,
                "circleProgress",0,1);

        circleProgressAnimator.setDuration(1000);
        circleProgressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Both animators repeat indefinitely and stop only through cancelAnimations.
        circleProgressAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        switch (state) {
            case LOADING:
                drawLoading(canvas);
                break;
            case COMPLETE:
                drawComplete(canvas);
                break;
            case ERROR:
                drawError(canvas);
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Width takes the size from the spec. Height asks for TOTAL_HEIGHT, which resolveSize
        // lowers to an AT_MOST limit below it and replaces under EXACTLY.
        setMeasuredDimension(resolveSize(MeasureSpec.getSize(widthMeasureSpec),
                widthMeasureSpec),
                resolveSize(TOTAL_HEIGHT,
                        heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
    }

    //水滴半径
    public void setDotRadius(float dotRadius) {
        this.dotRadius = dotRadius;
        invalidate();
    }

    //圆环加载进度
    public void setCircleProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Stops the loading animators, if running.
     */
    public final void cancelAnimations() {
        if (dotAnimator != null) {
            dotAnimator.cancel();
            circleProgressAnimator.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the repeating animators once the view leaves the window, so they no longer call
        // the setters and invalidate.
        cancelAnimations();
    }

    public void setState(State state) {
        this.state = state;
        // Animators start only here, after the previous ones stop; the initial LOADING state draws
        // a still frame until this is called.
        cancelAnimations();
        if (state == State.LOADING) {
            startAnimations();
        }
        // Needed for COMPLETE and ERROR, where no animator is running to trigger a redraw.
        invalidate();
    }
}
