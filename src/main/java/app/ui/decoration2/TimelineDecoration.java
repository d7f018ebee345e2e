/*
 * Draws a vertical timeline in a 28 dp strip to the left of each RecyclerView item: a white
 * background, a gold line running through the item, and a small rounded square marker at its
 * vertical center. getItemOffsets reserves the strip and onDraw paints into it.
 */
package app.ui.decoration2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalix.auto.R;

import app.ui.decoration.BaseItemDecoration;
import app.util.CommonUtils;

/**
 * @Description: 为RecyclerView绘制时间线
 */

public class TimelineDecoration extends BaseItemDecoration {
    public final int itemWidth, circleSize, cornerRadius, lineWidth, lineColor;
    public Paint paint;

    public TimelineDecoration(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        lineColor = context.getResources().getColor(R.color.main_text_color_gold);
        itemWidth = CommonUtils.dpToPx(28);
        circleSize = CommonUtils.dpToPx(8);
        cornerRadius = CommonUtils.dpToPx(2);
        lineWidth = CommonUtils.dpToPx(1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = itemWidth;//初始化左边距
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        c.save();
        View childView;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) {
            c.restore();
            return;
        }
        int cnt = adapter.getItemCount();
        // The loop runs to the adapter's item count but indexes visible children. Indices past the
        // visible child count return null and are skipped.
        for (int index = 0; index < cnt; index++) {
            childView = parent.getChildAt(index);
            if (childView == null) {
                continue;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            // The strip starts at the child's start margin, and cx is its horizontal center.
            int left = layoutParams.getMarginStart();
            int cx = left + itemWidth / 2;
            int cy_h = childView.getHeight();
            int position = parent.getChildAdapterPosition(childView);
            paint.setColor(Color.parseColor("#ffffff"));//绘制背景色
            paint.setStyle(Paint.Style.FILL);
            c.drawRect(left, childView.getTop(), left + itemWidth, childView.getBottom(), paint);
            //绘制线
            if (position != 0) {//绘制Item的头部，这里判断position是否为初始
                paint.setColor(lineColor);
                paint.setStrokeWidth(lineWidth);
                c.drawLine(cx, childView.getTop(), cx, childView.getTop() + (cy_h >> 1), paint);
            }
            if (position != (cnt - 1)) {//绘制Item的底部，这里判断position是否为结尾
                paint.setColor(lineColor);
                paint.setStrokeWidth(lineWidth);
                // With a single item, position 0 is both first and last, so only the marker is
                // drawn.
                if (cnt > 1)
                    c.drawLine(cx, childView.getBottom() - (cy_h >> 1), cx, childView.getBottom(), paint);
            }
            //绘制图标
            paint.setColor(lineColor);
            paint.setStyle(Paint.Style.FILL);
            // Shift binds more loosely than plus and minus, so each y is (top + bottom minus or
            // plus circleSize) / 2. Example: top 100, bottom 200 and circleSize 16 give 142 to
            // 158, a 16-pixel square centered at 150.
            RectF rect = new RectF(cx - circleSize * 0.5f, childView.getTop() + childView.getBottom() - circleSize >> 1, cx + circleSize * 0.5f, childView.getTop() + childView.getBottom() + circleSize >> 1);
            c.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }
        c.restore();
    }
}
