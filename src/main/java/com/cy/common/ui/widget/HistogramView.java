/*
 * Draws an animated bar chart that can scroll sideways, with one labelled bar per Bar item.
 * setData must run after onSizeChanged, because it takes the slot width and the scroll width from
 * viewWidth. It finds the largest value and starts an animator that drives progress from 0 to 1
 * through setProgress, and every frame onDraw redraws bars, labels and the axis shifted by
 * offsetX. Touch input passes through onTouchEvent to a GestureDetector, whose scroll callback
 * moves offsetX directly. Its fling callback starts an OverScroller that run() polls once per
 * animation frame.
 */
package com.cy.common.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.cy.common.R;

import app.util.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 柱状图view
 */

public class HistogramView extends View implements Runnable {
    public List<Bar> data;
    // 柱线宽度
    public int lineWidth = CommonUtils.dpToPx(1.0F);
    // 底部间距
    public int bottomPadding = CommonUtils.dpToPx(14.0F);
    // 字体大小
    public int textSize = CommonUtils.dpToPx(14.0F);
    // bar间隔
    public float barSlot;
    // view宽度
    public int viewWidth;
    // view高度
    public int viewHeight;
    // 柱子顶部与数值文字距离
    public int valueGap = CommonUtils.dpToPx(5.0F);
    // 底部栏目与label距离
    public int bottomMargin = CommonUtils.dpToPx(10.0F);
    // 画笔
    public Paint paint;
    // 画图y轴高度
    public int chartHeight;
    // y轴最大值
    public int maxValue = 1;
    // 字体度量
    public Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * Width of the sample label "07-08" at textSize, set in onSizeChanged. Every label is centred
     * in its slot using this one width.
     */
    public float labelWidth;
    /**
     * Animation fraction from 0 to 1. It scales bar heights and axis length, and value texts
     * appear only when it is exactly 1.
     */
    public float progress;
    public float touchDownX;
    public float touchDownY;
    // 控制惯性滑动效果
    public OverScroller scroller;
    public GestureDetector gestureDetector;
    /**
     * Scrollable content width. Dragging and flinging only happen when it exceeds viewWidth.
     */
    public int contentWidth;
    /**
     * Horizontal canvas shift, kept between -(contentWidth - viewWidth) and 0.
     */
    public float offsetX;

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        CommonUtils.dpToPx(15.0F);
        CommonUtils.dpToPx(15.0F);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector receive the later move and fling
                // events.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (contentWidth <= viewWidth) {
                    return false;
                }
                // The fling runs from the current offsetX with x limits -(contentWidth -
                // viewWidth) to 0 and y fixed at 0; run() then copies the scroller position into
                // offsetX each frame.
                scroller.fling((int) offsetX, 0, (int) velocityX, (int) velocityY, -(contentWidth - viewWidth), 0, 0, 0);
                postOnAnimation(HistogramView.this);
                return false;
            }


            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (contentWidth <= viewWidth) {
                    return false;
                }
                // distanceX is positive when the finger moves left, so offsetX grows more
                // negative. For example, with contentWidth 1500 and viewWidth 1000, offsetX is
                // clamped to the range -500 to 0.
                offsetX -= distanceX;
                if (offsetX > 0) {
                    offsetX = 0;
                }

                if (offsetX <= -(contentWidth - viewWidth)) {
                    offsetX = -contentWidth + viewWidth;
                }
                invalidate();
                return false;
            }
        });
    }

    // 将“月-日”标签转为当年该日零点的时间戳
    public Long parseTimestamp(String s) {
        Long getTime;
        Calendar now = Calendar.getInstance();
        // Field 1 is Calendar.YEAR, so labels are always read as dates in the current year.
        int year = now.get(1);
        String timeStamp = year + "-" + s + " 00:00:00";
        //将其转化为时间戳
        try {
            // Parses in the default time zone. A label that does not match "MM-dd" yields null,
            // and onDraw then skips that bar's value text.
            getTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeStamp).
                    getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            getTime = null;
        }
        return getTime;
    }

    public final void startProgressAnimation() {
        // The animator finds setProgress by reflection, which is why that setter carries @Keep.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", 0f, 1f);
        animator.setDuration(800);
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Returning here on an empty list also protects against the infinite or NaN barSlot that
        // setData produces for zero items.
        if (data == null || data.size() == 0) {
            return;
        }
        canvas.save();
        canvas.translate(offsetX, 0);
        // y轴值到底部的高度
        float barTop = viewHeight - textSize - bottomMargin;
        for (int i = 0; i < data.size(); i++) {
            Bar bar = data.get(i);
            // 平均宽度的一半 + 平均宽度 * 下标就能计算出柱子的位置
            float barX = barSlot / 2 + barSlot * (float) i;
            // 平均宽度的一半 - label宽度的一半 + 平均宽度 * 下标就能计算出label的位置
            float labelX = barSlot / 2 - labelWidth / 2f + barSlot * (float) i;
            // 画底部文字
            paint.setColor(getResources().getColor(R.color.main_text_color_gray));
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(bar.getLabel(), labelX, viewHeight, paint);
            // 画柱子
            paint.setStrokeWidth(CommonUtils.dpToPx(18.0F));
            paint.setColor(getResources().getColor(R.color.main_text_color_gold));
            // Bars are scaled against the largest value. For example, chartHeight 200, value 30
            // and maxValue 60 give 200f * 30 / 60 = 100.
            float barHeight = (float) chartHeight * bar.getValue() / maxValue;
            // 动画
            canvas.drawLine(barX, barTop, barX, barTop - (lineWidth + barHeight) * progress, paint);
            // 当前时间晚于该日期时才显示数值
            Long getTime = parseTimestamp(bar.getLabel());
            long current = System.currentTimeMillis();//获取当前时间 毫秒
            // A value is shown only after the animation ends, and only when the label's date has
            // already begun.
            if (progress == 1f && getTime != null && current > getTime) {
                // 画数值
                paint.setColor(getResources().getColor(R.color.main_text_color_gold));
                paint.setTextAlign(Paint.Align.CENTER);
                float textY = barTop - barHeight - valueGap;
                canvas.drawText("" + bar.getValue(), barX, textY, paint);
            }

        }
        // 画X轴
        paint.setStrokeWidth(lineWidth);
        paint.setColor(getResources().getColor(R.color.main_text_color_gray));
        paint.getFontMetrics(fontMetrics);
        // The x axis grows across the whole content width along with progress.
        canvas.drawLine(0, barTop, contentWidth * progress, barTop, paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        int specHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Takes whatever size the parent offers in each measure spec and has no wrap-content size
        // of its own.
        setMeasuredDimension(View.resolveSize(specWidth, widthMeasureSpec), View.resolveSize(specHeight, heightMeasureSpec));
    }
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Vertical space for bars: the height minus the axis line, the padding, the gap above
        // bars, the label text and its margin.
        chartHeight = viewHeight - lineWidth - bottomPadding - valueGap - textSize - bottomMargin;
        paint.setTextSize(textSize);
        labelWidth = paint.measureText("07-08");
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isIntercept = true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // A mainly vertical move is not consumed, so a vertical scrolling parent can take
                // the gesture. A mainly horizontal move stops the parent from intercepting.
                if (Math.abs(currentX - touchDownX) < Math.abs(currentY - touchDownY)) {
                    isIntercept = false;
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return isIntercept && gestureDetector.onTouchEvent(event);
    }

    @Override
    public void run() {
        // Keeps re-posting itself until the fling ends, moving offsetX to each new scroller
        // position.
        if (scroller.computeScrollOffset()) {
            offsetX = scroller.getCurrX();
            invalidate();
            postOnAnimation(HistogramView.this);
        }
    }

    // 栏目
    public static class Bar {
        /**
         * Bar height, and the number drawn above the bar.
         */
        public int value;
        /**
         * Shown under the bar and parsed as "MM-dd" to decide whether the value appears.
         */
        public String label;

        public int getValue() {
            return this.value;
        }

        public String getLabel() {
            return this.label;
        }

        public void setValue(int s) {
            value = s;
        }

        public void setLabel(String s) {
            label = s;
        }
    }

    public void setData(List<Bar> data) {
        this.data = data;
        // Resets the scroll width to the view width on each call.
        contentWidth = viewWidth;
        // 计算最大值
        maxValue = 1;
        for (int i = 0; i < this.data.size(); i++) {
            if (this.data.get(i).getValue() > maxValue) {
                maxValue = this.data.get(i).getValue();
            }
        }
        // 计算柱子间的平均距离
        barSlot = (float) viewWidth / data.size();
        startProgressAnimation();
    }

    // 供属性动画调用
    @Keep
    public void setProgress(float progress) {
        // Each animation step redraws with the new fraction.
        this.progress = progress;
        invalidate();
    }
}
