/*
 * Static helper that pulses a view's size: both axes animate through 1, scale, 1 over duration
 * milliseconds, so scale 1.2 grows the view by 20% at the midpoint and returns it to normal size.
 */
package app.detect.model;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

/**
 * 动画相关
 */
public class AnimUtil {

    //缩放大小
    public static void scaleView(float scale, View view, long duration) {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1f, scale, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1f, scale, 1f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
        animator.setDuration(duration);
        animator.start();
    }

}
