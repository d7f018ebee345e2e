/*
 * Draws a pie chart in a view that is 140dp high by default. The slice angles are each count's
 * share of the sum of counts, and the legend rows are stacked to the right of the circle and
 * centred vertically. setData swaps the list and redraws. onDraw recomputes everything from data
 * on each pass, reusing the single paint and rect.
 */
package com.cy.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户等级饼状图: one slice a level, sized by its customer count, with a legend (colour, level,
 * count) on the right.
 */
public class UserLevelPieView extends View {

    /**
     * Must not be null, since onDraw and the legend loop iterate it directly.
     */
    public List<LevelPieInfo> data = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public final float density;

    public UserLevelPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The density is read once and scales every dp size below, starting with the 12dp legend
        // text.
        density = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * density);
    }

    public void setData(List<LevelPieInfo> data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 140dp; resolveSize lets an exact or smaller parent height win.
        int height = (int) (140 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int total = 0;
        for (LevelPieInfo info : data) {
            total += info.getCount();
        }
        float padding = 10 * density;
        // The circle fills the view height less padding on both sides; at density 2 and height
        // 280, padding is 20 and the diameter is 240.
        float diameter = getHeight() - 2 * padding;
        rect.set(padding, padding, padding + diameter, padding + diameter);
        paint.setStyle(Paint.Style.FILL);
        // A zero total draws a grey disc instead of slices, which also keeps the sweep division
        // below from dividing by zero.
        if (total == 0) {
            paint.setColor(Color.parseColor("#ececec"));
            canvas.drawOval(rect, paint);
        } else {
            // -90 degrees is twelve o'clock, and slices run clockwise; counts 1 and 3 give sweeps
            // of 90 and 270.
            float start = -90;
            for (LevelPieInfo info : data) {
                float sweep = 360f * info.getCount() / total;
                // Each color must be a string that Color.parseColor accepts, such as "#RRGGBB".
                paint.setColor(Color.parseColor(info.getColor()));
                canvas.drawArc(rect, start, sweep, true, paint);
                start += sweep;
            }
        }
        // legend
        float lineHeight = 20 * density;
        float legendX = rect.right + 2 * padding;
        // This centres the legend block: for 3 rows at 40 px each in a 280 px view, the first row
        // starts at 140 - 60 = 80.
        float legendY = getHeight() / 2f - lineHeight * data.size() / 2f;
        for (int i = 0; i < data.size(); i++) {
            LevelPieInfo info = data.get(i);
            float top = legendY + i * lineHeight;
            paint.setColor(Color.parseColor(info.getColor()));
            canvas.drawRect(legendX, top + 4 * density, legendX + 12 * density, top + 16 * density, paint);
            paint.setColor(Color.parseColor("#333333"));
            canvas.drawText(info.getLevel() + "  " + info.getCount(), legendX + 18 * density, top + 15 * density, paint);
        }
    }

    public static class LevelPieInfo {
        private String level;
        private String color;
        private int count;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
