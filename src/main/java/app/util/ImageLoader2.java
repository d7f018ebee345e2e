package app.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * Loads an image (URL or path String, Uri or Bitmap) into an ImageView with Glide.
 */
public class ImageLoader2 {

    private static ImageLoader2 instance;

    public static ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    public void loadImage(Context context, Object source, ImageView imageView) {
        loadImage(context, source, imageView, 0);
    }

    /**
     * The placeholder shows while loading and when the load fails; 0 means none.
     */
    public void loadImage(Context context, Object source, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(context).load(source).placeholder(placeholder).error(placeholder).into(imageView);
    }
}
