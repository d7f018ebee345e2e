/*
 * Wraps Glide image requests behind a lazily created shared instance. Each loader checks its
 * inputs, builds RequestOptions, and hands the request to Glide, bound to the given Activity or
 * Context. Most loaders return early with a logged error when the context is null, an Activity is
 * finishing, the source is empty or the target view is null. The Load overloads cache both source
 * and decoded data on disk and show a reduced thumbnail first. The round-corner loaders pass the
 * shape to RoundedCornersTransform, and loadCover pulls one video frame with all caching turned
 * off.
 */
package com.cy.common.utils;

import app.util.Logger;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtil {

    /**
     * Shared instance, created on the first getInstance call. The class keeps no per-request
     * state, so sharing it carries nothing from one load to the next.
     */
    private static GlideUtil glideUtil = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static GlideUtil getInstance() {
        if (glideUtil == null) {
            glideUtil = new GlideUtil();
        }
        return glideUtil;
    }


    /**
     * 利用Glide来加载图片
     *
     * @param mContext    上下文对象
     * @param loadUrl     图片的路径
     * @param imageView   加载的Img容器
     * @param placeHolder 错误图标填充
     */
    public void Load(@NonNull Activity mContext, String loadUrl, ImageView imageView, @DrawableRes int placeHolder) {
        // @NonNull is not enforced at runtime, so a null Activity is still checked here and logged
        // instead of reaching Glide.with.
        if (mContext == null) {
            Logger.logError("GlideUtil的Context对象为空！");
            return;
        }
        // Stops before Glide.with ties the request to this Activity's lifecycle, so no load starts
        // for a screen that is closing.
        if (mContext.isFinishing()) {
            Logger.logError("activty 已经关闭了！");
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one ends the call here.
        if (TextUtils.isEmpty(loadUrl)) {
            Logger.logError("加载图片的路径为空！");
            return;
        }
        if (imageView == null) {
            Logger.logError("加载图片的控件为空！");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);    // 缓存源文件和转码后的资源文件
        // Resource ids are positive, so 0 or less means no placeholder. The same drawable serves
        // as both the loading image and the error image.
        if (placeHolder > 0) {
            options.placeholder(placeHolder);
            options.error(placeHolder);
        }
        // thumbnail(0.2f) first loads a copy at 0.2 of the full request's size, so a 1000x500 view
        // shows a 200x100 preview until the full image replaces it.
        Glide.with(mContext).load(loadUrl).thumbnail(0.2f).apply(options).into(imageView);
    }


    /**
     * Works like the Activity overload but has no finishing check, because a plain Context has no
     * isFinishing. Glide.with(Context) picks the lifecycle that matches the kind of context it is
     * given.
     */
    public void Load(@NonNull Context mContext, String loadUrl, ImageView imageView, @DrawableRes int placeHolder) {
        if (mContext == null) {
            Logger.logError("GlideUtil的Context对象为空！");
            return;
        }
        if (TextUtils.isEmpty(loadUrl)) {
            Logger.logError("加载图片的路径为空！");
            return;
        }
        if (imageView == null) {
            Logger.logError("加载图片的控件为空！");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);    // 缓存源文件和转码后的资源文件
        if (placeHolder > 0) {
            options.placeholder(placeHolder);
            options.error(placeHolder);
        }
        Glide.with(mContext).load(loadUrl).thumbnail(0.2f).apply(options).into(imageView);
    }

    /**
     * Uri variant of Load. A null Uri is the only empty-source case checked, because a Uri has no
     * empty-string form to test.
     */
    public void Load(@NonNull Activity mContext, Uri uri, ImageView imageView, @DrawableRes int placeHolder) {
        if (mContext == null) {
            Logger.logError("GlideUtil的Context对象为空！");
            return;
        }
        if (mContext.isFinishing()) {
            Logger.logError("activty 已经关闭了！");
            return;
        }
        if (uri == null) {
            Logger.logError("加载图片的路径为空！");
            return;
        }
        if (imageView == null) {
            Logger.logError("加载图片的控件为空！");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);    // 缓存源文件和转码后的资源文件
        if (placeHolder > 0) {
            options.placeholder(placeHolder);
            options.error(placeHolder);
        }
        Glide.with(mContext).load(uri).thumbnail(0.2f).apply(options).into(imageView);
    }

    /**
     * Does no checks of its own and passes its arguments straight to Glide. The shared
     * img_place_holder drawable is always used for both placeholder and error, with Glide's
     * default caching and no thumbnail.
     */
    public void loadDefault(@NonNull Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .placeholder(com.cy.common.R.drawable.img_place_holder)
                .error(com.cy.common.R.drawable.img_place_holder)
                .into(view);
    }

    public void loadDefault(@NonNull Context context, Uri uri, ImageView view) {
        Glide.with(context)
                .load(uri)
                .placeholder(com.cy.common.R.drawable.img_place_holder)
                .error(com.cy.common.R.drawable.img_place_holder)
                .into(view);
    }

    /**
     * 利用Glide来加载图片
     *
     * @param mContext    上下文对象
     * @param loadUrl     图片的路径
     * @param viewGroup   加载的Img容器
     * @param placeHolder 错误图标填充
     */
    public void LoadViewGroup(@NonNull Activity mContext, String loadUrl, final ViewGroup viewGroup, int placeHolder) {
        if (mContext == null) {
            Logger.logError("GlideUtil的Context对象为空！");
            return;
        }
        if (mContext.isFinishing()) {
            Logger.logError("activty 已经关闭了！");
            return;
        }
        if (TextUtils.isEmpty(loadUrl)) {
            Logger.logError("加载图片的路径为空！");
            return;
        }
        if (viewGroup == null) {
            Logger.logError("加载图片的控件为空！");
            return;
        }
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);    // 缓存源文件和转码后的资源文件
        // Unlike Load, a positive placeholder here also turns on centerCrop, and no error drawable
        // is set.
        if (placeHolder > 0) {
            options.centerCrop();
            options.placeholder(placeHolder);
        }
        // The target is not a view, so Glide does not measure the ViewGroup. The decoded drawable
        // is passed to onResourceReady instead of going into an ImageView.
        Glide.with(mContext).load(loadUrl).apply(options).thumbnail(0.2f).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Called for the thumbnail and again for the full image, so the background is
                // swapped once the full-size load arrives.
                viewGroup.setBackground(resource);
            }
        });
    }

    /**
     * 加载Gif
     *
     * @param context   上下文对象
     * @param url       图片的路径
     * @param imageView 加载的Img容器
     * @param count     循环次数，大于0时生效
     */
    public void LoadGif(@NonNull Activity context, final String url, final ImageView imageView, final int count) {
        if (context == null) {
            Logger.logError("GlideUtil的Context对象为空！");
            return;
        }
        if (context.isFinishing()) {
            Logger.logError("activty 已经关闭了！");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Logger.logError("加载图片的路径为空！");
            return;
        }
        if (imageView == null) {
            Logger.logError("加载图片的控件为空！");
            return;
        }
        // Loads as a plain Drawable. The animated case is picked out in the callback, not by
        // asking Glide for a GIF up front.
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(final Drawable drawable, Transition<? super Drawable> transition) {
                // Only a GifDrawable result is shown. A static image result is dropped, and
                // imageView keeps whatever it showed before.
                if (drawable instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) drawable;
                    // A count of 0 or less leaves the loop count the GIF was decoded with. For
                    // example, count 3 plays the animation three times.
                    if (count > 0) {
                        gifDrawable.setLoopCount(count);
                    }
                    imageView.setImageDrawable(drawable);
                    // The drawable is attached first and then started, because a drawable
                    // delivered to a custom target is not started by Glide for us.
                    gifDrawable.start();
                }
            }
        });
    }


    /**
     * Glide提供的缓存策略，我们可以通过如下方式关闭内存缓存或者硬盘缓存：
     * skipMemoryCache(true)：关闭内存缓存
     * diskCacheStrategy(DiskCacheStrategy.NONE)：关闭硬盘缓存。
     * 其中硬盘缓存的策略又有五种，如下：
     * DiskCacheStrategy.RESOURCE：只缓存经过解码的图片
     * DiskCacheStrategy.ALL：对于原来的图片和经过过解码的图片均进行缓存
     * DiskCacheStrategy.NONE：对于原来的图片和经过过解码的图片均不缓存
     * DiskCacheStrategy.DATA：只缓存源图片
     *
     * @param mImageView
     * @param path
     * @param mContext
     */
    public void loadCover(ImageView mImageView, String path, Context mContext) {
        // Unlike the other guards, these three return silently without logging.
        if (mImageView == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (mContext == null) {
            return;
        }
        //可以采用如下操作: .frame(4000000);来指定获取第几微秒位置的帧
        RequestOptions options = new RequestOptions();
        // frame() is given microseconds, so 4000000 takes the frame 4 seconds into the video.
        options.frame(4000000L);
        options.centerCrop();
        // With both memory and disk cache skipped, each call decodes the frame from the source
        // again.
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        // Sets the view's own scale type to match the centerCrop transform.
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The options apply to this one request only, not to the RequestManager for mContext.
        Glide.with(mContext).load(path).apply(options).into(mImageView);
    }


    /**
     * 利用Glide来加载图片
     *
     * @param mContext    上下文对象
     * @param mImageView  加载的Img容器
     * @param loadUrl     图片的路径
     * @param roundSize   圆角的大小
     * @param imageCorner 圆角的位置，这里是[左上右上左下右下]
     * @param placeHolder 错误图标填充
     */
    public void LoadAssignRoundView(@NonNull Activity mContext, ImageView mImageView, String loadUrl, int roundSize, boolean imageCorner[], int placeHolder) {
        if (mContext == null) {
            Logger.logError("GlideUtil的Context对象为空！");
            return;
        }
        if (mContext.isFinishing()) {
            Logger.logError("activty 已经关闭了！");
            return;
        }
        if (mImageView == null) {
            Logger.logError("加载图片的控件为空！");
            return;
        }
        if (TextUtils.isEmpty(loadUrl)) {
            Logger.logError("加载图片的路径为空！");
            return;
        }
        // Only a positive radius goes on; zero or a negative value is logged and dropped.
        if (roundSize <= 0) {
            Logger.logError("没有指定圆角大小！");
            return;
        }
        // Exactly four corner flags are needed, because indexes 0 to 3 are read below without
        // further checks.
        if (imageCorner == null || imageCorner.length != 4) {
            Logger.logError("没有指定加载哪个圆角");
            return;
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);  //缓存全尺寸
        if (placeHolder > 0) {
            options.placeholder(placeHolder);
            options.error(placeHolder);
        }
        RoundedCornersTransform corners = new RoundedCornersTransform(mContext, roundSize);
        // The four flags are passed to setNeedCorner in array order.
        boolean minX = imageCorner[0];
        boolean minY = imageCorner[1];
        boolean maxX = imageCorner[2];
        boolean maxY = imageCorner[3];
        corners.setNeedCorner(minX, minY, maxX, maxY);
        options.transform(corners);
        // asBitmap makes the corner transform work on a bitmap, so an animated source shows its
        // first frame only.
        Glide.with(mContext).asBitmap().load(loadUrl).apply(options).thumbnail(0.2f).into(mImageView);
    }

    /**
     * 直接使用Glide来加载圆角图片
     *
     * @param mContext 上下文对象
     * @param coverUrl 封面的链接地址
     * @param mImage   图片
     */
    public void LoadRoundCenterCrop(@NonNull Activity mContext, String coverUrl, ImageView mImage, float radius, int placeHolder) {
        if (mContext == null) {
            Logger.logError("GlideUtil的Context对象为空！");
            return;
        }
        if (mContext.isFinishing()) {
            Logger.logError("activty 已经关闭了！");
            return;
        }
        if (mImage == null) {
            Logger.logError("加载图片的控件为空！");
            return;
        }
        if (TextUtils.isEmpty(coverUrl)) {
            Logger.logError("加载图片的路径为空！");
            return;
        }
        if (radius <= 0) {
            Logger.logError("没有指定圆角大小！");
            return;
        }
        // The options start from the rounding transform alone. No disk strategy or thumbnail is
        // set, so Glide's defaults apply.
        RequestOptions options = new RequestOptions().transform(new RoundedCornersTransform(mContext, radius));
        if (placeHolder > 0) {
            options.placeholder(placeHolder);
            options.error(placeHolder);
        }
        Glide.with(mContext).load(coverUrl).apply(options).into(mImage);
    }

}
