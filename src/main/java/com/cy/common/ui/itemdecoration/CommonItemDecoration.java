/*
 * Reserves a strip of mDividerHeight pixels below each RecyclerView item and paints a divider in
 * it: a white full-width strip with a coloured strip on top, inset by the left and right paddings.
 */
package com.cy.common.ui.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonItemDecoration extends AbsItemDecoration {

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mDividerColor;

    /**
     * Leaves every field at zero, so no space is reserved and nothing visible is drawn.
     */
    public CommonItemDecoration() {
    }

    public CommonItemDecoration(int mPaddingLeft, int mPaddingRight, int mDividerHeight, int mDividerColor) {
        this.mPaddingLeft = mPaddingLeft;
        this.mPaddingRight = mPaddingRight;
        this.mDividerHeight = mDividerHeight;
        this.mDividerColor = mDividerColor;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = mDividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.save();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (view != null) {
                //画分割线（白色背景）
                mPaint.setColor(Color.parseColor("#ffffff"));
                // The white strip fills the part of the gap that the paddings leave uncoloured.
                c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + mDividerHeight, mPaint);
                //画分割线
                mPaint.setColor(mDividerColor == 0 ? Color.parseColor("#ececec") : mDividerColor);
                c.drawRect(view.getLeft() + mPaddingLeft, view.getBottom(), view.getRight() - mPaddingRight, view.getBottom() + mDividerHeight, mPaint);
            }
        }
        c.restore();

    }
}
