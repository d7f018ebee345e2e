// Stand-in for the wheel of Android-PickerView (com.contrarywind.view.WheelView, the WheelView
// library), which no registry serves here: a plain Android view drawing its adapter's items as a
// vertical wheel, the selected one in the middle between two lines. Dragging and flinging turn it,
// a tap turns the tapped item to the middle, and when it comes to rest it snaps to an item and
// tells the OnItemSelectedListener. setCurrentItem turns it without telling the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    public enum ACTION {
        FLING, DAGGLE
    }

    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private boolean isCenterLabel = true;
    private String label;

    private float textSize;
    private float itemHeight;
    /** The item in the middle when the scroll offset is 0. */
    private int initPosition = 0;
    /** How far the wheel has turned from initPosition, in pixels; one item is itemHeight. */
    private float totalScrollY = 0;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;
    private final Handler animationHandler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private boolean flinging;
    private float lastY;
    private float downY;

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                totalScrollY = scroller.getCurrY();
                invalidate();
                animationHandler.postDelayed(this, 16);
                return;
            }
            totalScrollY = scroller.getFinalY();
            invalidate();
            if (flinging) {
                flinging = false;
                smoothScroll(ACTION.FLING);
            } else {
                onItemSelected();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                scrollBy(velocityY);
                return true;
            }
        });
        centerPaint.setColor(Color.rgb(0x2A, 0x2A, 0x2A));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.rgb(0xA8, 0xA8, 0xA8));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.rgb(0xD5, 0xD5, 0xD5));
        setTextSize(18);
    }

    // ------------------------------------------------------------------ settings

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        cancelFuture();
        int count = getItemsCount();
        initPosition = count == 0 ? 0 : Math.min(Math.max(initPosition, 0), count - 1);
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /** Turns the wheel to the item; the listener is not told. */
    public void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /** The item in the middle (the nearest one while turning). */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.min(Math.max(index, 0), count - 1);
    }

    /** Whether the wheel goes round from the last item to the first. */
    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    public boolean isLoop() {
        return isLoop;
    }

    /** Marks a wheel of an options picker (as opposed to a date wheel); it changes no drawing. */
    public void setIsOptions(boolean options) {
    }

    /** Text size in dp. */
    public final void setTextSize(float size) {
        if (size > 0.0f) {
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
            centerPaint.setTextSize(textSize);
            outerPaint.setTextSize(textSize);
            itemHeight = textSize * 2.2f;
            requestLayout();
            invalidate();
        }
    }

    /** A unit shown after the item text (for example 年). */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** true: the label shows only after the middle item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    // ------------------------------------------------------------------ turning

    /** Stops any running turn. */
    public void cancelFuture() {
        scroller.forceFinished(true);
        animationHandler.removeCallbacks(animationStep);
        flinging = false;
    }

    private float minScrollY() {
        return -initPosition * itemHeight;
    }

    private float maxScrollY() {
        return (getItemsCount() - 1 - initPosition) * itemHeight;
    }

    /** Turns to the nearest item, then tells the listener. */
    public void smoothScroll(ACTION action) {
        float target = Math.round(totalScrollY / itemHeight) * itemHeight;
        scrollTo(target);
    }

    private void scrollTo(float target) {
        cancelFuture();
        if (!isLoop && getItemsCount() > 0) {
            target = Math.min(Math.max(target, minScrollY()), maxScrollY());
        }
        int from = Math.round(totalScrollY);
        int distance = Math.round(target) - from;
        if (distance == 0) {
            totalScrollY = target;
            invalidate();
            onItemSelected();
            return;
        }
        scroller.startScroll(0, from, 0, distance, 200);
        animationHandler.post(animationStep);
    }

    /** Flings the wheel with the given vertical velocity (px/s); it then snaps to an item. */
    public final void scrollBy(float velocityY) {
        cancelFuture();
        int min = isLoop ? Integer.MIN_VALUE / 2 : (int) minScrollY();
        int max = isLoop ? Integer.MAX_VALUE / 2 : (int) maxScrollY();
        scroller.fling(0, Math.round(totalScrollY), 0, (int) -velocityY, 0, 0, min, max);
        flinging = true;
        animationHandler.post(animationStep);
    }

    /** Tells the listener which item the wheel rests on. */
    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            final int item = getCurrentItem();
            animationHandler.post(new Runnable() {
                @Override
                public void run() {
                    onItemSelectedListener.onItemSelected(item);
                }
            });
        }
    }

    // ------------------------------------------------------------------ measuring and drawing

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = (int) (textSize * 6) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private String itemText(int index, boolean center) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        if (label != null && (!isCenterLabel || center)) {
            text = text + label;
        }
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        int base = (int) Math.floor(totalScrollY / itemHeight);
        float fraction = totalScrollY - base * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + base + k;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight - fraction;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? centerPaint : outerPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(itemText(index, center), centerX, baseline, paint);
        }
    }

    // ------------------------------------------------------------------ touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                downY = lastY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop && getItemsCount() > 0) {
                    totalScrollY = Math.min(Math.max(totalScrollY, minScrollY()), maxScrollY());
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(event.getRawY() - downY) < touchSlop) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scrollTo((Math.round(totalScrollY / itemHeight) + steps) * itemHeight);
                } else {
                    smoothScroll(ACTION.DAGGLE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
