/*
 * Draws a score as a ring whose arc is filled in proportion to the score out of 100, with the
 * score text centred inside. setScore stores both the text and its float value and asks for a
 * redraw. onDraw paints a full background ring first and then the score arc over it. The arc's
 * colour changes at 60 and at 80.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * 检测总分: a ring filled in proportion to the score (out of 100) with the score in the middle.
 */
public class CheckScoreView extends View {

    public static final float MAX_SCORE = 100f;

    /**
     * Drawn as given, while value holds its number for the arc and colour.
     */
    public String score = "";
    public float value;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /**
     * Converts dp sizes to pixels for the stroke, the text and the default size.
     */
    public final float density;

    public CheckScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(24 * density);
    }

    /**
     * Takes the score as the server sends it, e.g. "86"; an empty score shows an empty ring.
     */
    public void setScore(String score) {
        this.score = score == null ? "" : score;
        // A non-numeric score makes Float.parseFloat throw a NumberFormatException.
        value = TextUtils.isEmpty(score) ? 0 : Float.parseFloat(score);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 100dp. resolveSize keeps an exact parent size, caps 100dp by an at-most
        // size, and uses 100dp when unconstrained.
        int size = (int) (100 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        // The stroke width is taken off the side so half the stroke on each edge stays inside the
        // view. At density 2 with a 200px view, the stroke is 12, the side 188 and the left 6.
        float side = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - side) / 2;
        float top = (getHeight() - side) / 2;
        rect.set(left, top, left + side, top + side);
        ringPaint.setColor(Color.parseColor("#ececec"));
        canvas.drawArc(rect, 0, 360, false, ringPaint);
        // The colour depends on the score: 80 and up gets one colour, 60 to 79 another, and below
        // 60 a third.
        ringPaint.setColor(value >= 80 ? Color.parseColor("#2ebd59") : value >= 60 ? Color.parseColor("#f5a623") : Color.parseColor("#e64340"));
        // The arc starts at the top and sweeps clockwise, capped at a full ring. A score of 86
        // sweeps 309.6 degrees.
        canvas.drawArc(rect, -90, 360 * Math.min(value, MAX_SCORE) / MAX_SCORE, false, ringPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs are centred vertically.
        canvas.drawText(score, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
