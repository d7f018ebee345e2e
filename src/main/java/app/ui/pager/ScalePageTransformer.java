/*
 * Adjusts ViewPager pages as they scroll. Pages within one position of center get a scale and a
 * small sideways shift; all others are reset to full size.
 */
package app.ui.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {


    @Override
    public void transformPage(@NonNull View page, float position) {

        if (position >= -1 && position <= 1) {
            float scaleFactor = 0.0f;
            float alphaFactor = 1f;
            // Because scaleFactor is 0, the scale is always 1. For example, position 0.5 gives
            // scale 1 and a translation of -2 px.
            float scale = (1 - Math.abs(position)) * scaleFactor + alphaFactor;
            page.setScaleX(scale);
            if (position > 0) {
                page.setTranslationX(-scale * 2);
            } else if (position < 0) {
                page.setTranslationX(scale * 2);
            }

            page.setScaleY(scale);
        } else {
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
