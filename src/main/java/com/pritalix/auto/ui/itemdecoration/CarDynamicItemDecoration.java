/*
 * Draws a red vertical connector and a rounded marker in a left-hand column beside each list item
 * of a RecyclerView. getItemOffsets reserves a 28dp strip on each item's left, and onDraw paints
 * that strip white. It then draws the line halves and a centred marker, using the pixel sizes
 * converted once in the constructor. The single Paint is reused for every shape, so its colour and
 * style are set again before each draw.
 */
package com.pritalix.auto.ui.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.common.ui.itemdecoration.AbsItemDecoration;
import app.util.CommonUtils;
import com.pritalix.auto.R;

/**
 * 文件描述：汽车动态装饰器
 */
public class CarDynamicItemDecoration extends AbsItemDecoration {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int COLOR;
    private final int OFFSET_LEFT;
    private final int ROUND_RECT_WIDTH;
    private final int ROUND_RECT_RADIUS;
    private final int LINE_WIDTH;

    public CarDynamicItemDecoration(Context context) {
        super();
        mPaint.setStyle(Paint.Style.FILL);
        COLOR = context.getResources().getColor(R.color.main_red);

        // OFFSET_LEFT is both the item's left inset and the width of the white column, and its
        // midpoint is where the line and marker are centred.
        OFFSET_LEFT = CommonUtils.dpToPx(28f);
        ROUND_RECT_WIDTH = CommonUtils.dpToPx(8f);
        ROUND_RECT_RADIUS = CommonUtils.dpToPx(2f);
        LINE_WIDTH = CommonUtils.dpToPx(1f);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        int childCount = 0;
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            c.restore();
            return;
        } else {
            childCount = adapter.getItemCount();
        }
        View child;
        int left;
        int childHeight;
        // The loop is bounded by the adapter's item count, but getChildAt returns null for indices
        // past the attached children, and those indices are skipped.
        for (int index = 0; index < childCount; index++) {
            child = parent.getChildAt(index);
            if(child == null){
                continue;
            }
            int marginStart = ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).getMarginStart();
            // This is the centre x of the column: with marginStart 0 and a 28dp offset, the lines
            // and marker sit at 14dp.
            left = marginStart + OFFSET_LEFT / 2;
            childHeight = child.getHeight();
            int position = parent.getChildAdapterPosition(child);
            //白色矩形框
            mPaint.setColor(Color.parseColor("#ffffff"));
            mPaint.setStyle(Paint.Style.FILL);
            c.drawRect(marginStart, child.getTop(), marginStart + OFFSET_LEFT, child.getBottom(), mPaint);
            //顶部线
            if (position != 0) {
                mPaint.setColor(COLOR);
                mPaint.setStrokeWidth(LINE_WIDTH);
                c.drawLine(left, child.getTop(), left, child.getTop() + (childHeight >> 1), mPaint);
            }
            //底部线
            if (position != childCount - 1) {
                mPaint.setColor(COLOR);
                mPaint.setStrokeWidth(LINE_WIDTH);
                // A lone item gets no lower half-line.
                if (childCount > 1) {
                    c.drawLine(left, child.getBottom() - (childHeight >> 1), left, child.getBottom(), mPaint);
                }
            }
            //圆角矩形
            mPaint.setColor(COLOR);
            mPaint.setStyle(Paint.Style.FILL);
            // This is a square of side ROUND_RECT_WIDTH centred on the item: for top 100, bottom
            // 200 and width 8px, it spans y 146 to 154 and x from left−4 to left+4.
            RectF rect = new RectF(left - ROUND_RECT_WIDTH * 0.5f,
                    ((child.getBottom() + child.getTop() - ROUND_RECT_WIDTH) >> 1),
                    left + ROUND_RECT_WIDTH * 0.5f,
                    ((child.getBottom() + child.getTop() + ROUND_RECT_WIDTH) >> 1));
            c.drawRoundRect(rect, ROUND_RECT_RADIUS, ROUND_RECT_RADIUS, mPaint);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the left inset is set, and the white column drawn in onDraw fills this space.
        outRect.left = OFFSET_LEFT;
    }
}
