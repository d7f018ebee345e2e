/*
 * Draws 1dp lines in the given colour along the bottom and right edges of each visible child of a
 * RecyclerView, forming a grid. getItemOffsets reserves the same 1dp to the right of and below
 * each item, so the lines land in that gap rather than over the content.
 */
package com.pritalix.auto.ui.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

public class GridItemDecoration  extends RecyclerView.ItemDecoration {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is the thickness of both the horizontal and the vertical lines, 1dp converted to
     * pixels.
     */
    private final int ITEM_HEIGHT = CommonUtils.dpToPx(1f);

    public GridItemDecoration(int color) {
        mPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are drawn, because items scrolled off screen have no view.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            c.drawRect(childView.getLeft(),
                    childView.getBottom(),
                    childView.getLeft() + childView.getWidth(),
                    childView.getBottom() + ITEM_HEIGHT,
                    mPaint);

            c.drawRect(childView.getRight(),
                    childView.getTop(),
                    childView.getRight() + ITEM_HEIGHT,
                    childView.getBottom(),
                    mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = ITEM_HEIGHT;
        outRect.bottom = ITEM_HEIGHT;
    }
}
