/*
 * Draws a rounded bar along the bottom edge of a tab container view. The bar's ends come from the
 * container's int fields indicatorLeft and indicatorRight, read by reflection. updateIndicator
 * stores the sizing values and asks for a redraw. draw then narrows and shifts the span and fills
 * it with the color given to the constructor.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalix.auto.R;

import java.lang.reflect.Field;

public class TabIndicatorDrawable extends Drawable {
    private Paint paint; //画笔
    private View tabView; //tab容器的控件
    private int scrollOffset = 0; //控件滑动的偏移量
    private int indicatorHeight; //指示器的高
    private int indicatorWidth; //指示器的宽
    private int horizontalOffset; //横向偏移量

    /**
     * invalidateSelf asks the host to call draw again, so the new values take effect on the next
     * frame.
     */
    public void updateIndicator(int scrollOffset, int indicatorWidth, int horizontalOffset) {
        this.scrollOffset = scrollOffset;
        this.indicatorWidth = indicatorWidth;
        this.horizontalOffset = horizontalOffset;
        invalidateSelf();
    }

    //通过反射获取控件声明的变量
    private int readIntField(String name) {
        try {
            Class cls = tabView.getClass();
            // getDeclaredField looks only at the view's own runtime class, not its superclasses.
            // Any failure prints the trace and yields 0.
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            int value = (Integer) field.get(tabView);
            return value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public TabIndicatorDrawable(View view, Context context, int color) {
        //指示器画在tab的底部
        indicatorHeight = context.getResources().getDimensionPixelOffset(R.dimen.tab_divider_height);
        tabView = view;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        int indicatorColor = context.getResources().getColor(color);
        paint.setColor(indicatorColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        //通过反射获取指示器左右两边的坐标
        int mIndicatorLeft = readIntField("indicatorLeft");
        int mIndicatorRight = readIntField("indicatorRight");
        System.out.println("mIndicatorLeft = " + mIndicatorLeft + "--mIndicatorRight = " + mIndicatorRight);
        // When the fields can't be read, both ends are 0, so this check also skips drawing in that
        // case, as well as for a negative start or an inverted span.
        if (mIndicatorLeft < 0 || mIndicatorRight <= mIndicatorLeft) {
            return;
        }

        //利用RectF作为图层，开始画圆角矩形
        RectF rect = new RectF(mIndicatorLeft + ((scrollOffset - indicatorWidth) / 2) - horizontalOffset, tabView.getHeight() - indicatorHeight,
                mIndicatorRight - ((scrollOffset - indicatorWidth) / 2) - horizontalOffset, tabView.getHeight());
        // Each end of the rect moves inward by (scrollOffset - indicatorWidth) / 2, then both move
        // left by horizontalOffset. For example, left 100, right 300, scrollOffset 200,
        // indicatorWidth 80 and offset 0 give a bar from 160 to 240, which is 80 wide and
        // indicatorHeight tall, with corner radius 10.
        canvas.drawRoundRect(rect, 10, 10, paint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter filter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
