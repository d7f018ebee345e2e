/*
 * Draws a 1 dp line below and to the right of every visible RecyclerView item, all in one paint
 * color.
 */
package app.ui.decoration2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

/**
 * @Description: 为每个Item绘制底部及右侧的分割线
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Paint paint;
    public final int dividerSize;

    public DividerDecoration(int dividerColor) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        dividerSize = CommonUtils.dpToPx(1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserving 1 dp on the right and bottom of each item leaves the gap that onDraw paints,
        // so items in a grid are separated on both axes.
        outRect.right = outRect.bottom = dividerSize;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        View childView;
        int childCount = parent.getChildCount();
        for (int ix = 0; ix < childCount; ix++) {
            childView = parent.getChildAt(ix);
            // The bottom strip spans the child's width and the right strip spans its height. Both
            // lie in the space that getItemOffsets reserved.
            c.drawRect(childView.getLeft(), childView.getBottom(), childView.getLeft() + childView.getWidth(), childView.getBottom() + dividerSize, paint);
            c.drawRect(childView.getRight(), childView.getTop(), childView.getRight() + dividerSize, childView.getBottom(), paint);
        }
    }

}
