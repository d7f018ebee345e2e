/*
 * Reserves a bottom gap of spacing pixels under every RecyclerView child and paints each gap
 * twice: first a white strip across the child's full width, then a strip in the configured color
 * inset by leftOffset and rightOffset, so the inset edges stay white. The constructor's
 * paddingBottom becomes the shared spacing that getItemOffsets and onDraw both read.
 */
package app.ui.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ColorItemDecoration extends BaseItemDecoration {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔
    public int leftOffset;
    public int rightOffset;
    public int color;

    public ColorItemDecoration(int leftOffset, int rightOffset, int paddingBottom, int color) {
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        spacing = paddingBottom;
        this.color = color;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This reserved gap is exactly the area onDraw paints below each child.
        outRect.bottom = spacing;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            if (view == null)
                continue;

            paint.setColor(Color.parseColor("#ffffff"));
            // The white strip spans the full child width and is drawn first, so it shows only
            // where the colored strip below is inset.
            c.drawRect(view.getLeft(), view.getBottom(), view.getRight(), view.getBottom() + spacing, paint);
            //这里的int offset是为了去掉左右边距
            paint.setColor(color == 0 ? Color.parseColor("#ececec") : color);
            c.drawRect(view.getLeft() + leftOffset, view.getBottom(), view.getRight() - rightOffset, view.getBottom() + spacing, paint);
        }
        c.restore();
    }

}
