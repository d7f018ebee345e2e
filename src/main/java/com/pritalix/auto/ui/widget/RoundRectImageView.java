/*
 * Shows an image clipped to a rounded rectangle with a 4dp corner radius. Each draw rebuilds the
 * clip path from the current size, then the normal image drawing happens inside that clip.
 */
package com.pritalix.auto.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片: an ImageView whose picture is clipped to a rounded rectangle.
 */
public class RoundRectImageView extends AppCompatImageView {

    public float radius;
    public final Path path = new Path();
    public final RectF rect = new RectF();

    public RoundRectImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // The path is reused between draws, so it is reset before the new rectangle is added.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring limits the clip to the image drawing.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
