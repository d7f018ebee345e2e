/*
 * Turns images into compact bytes or text. It downloads a bitmap from a URL on a worker thread,
 * re-encodes bitmaps as PNG or as size-capped JPEG, and shrinks a content Uri image into a Base64
 * JPEG string. The download path passes its stream and its result through the two static cache
 * fields. Every call shares those fields, so a later call overwrites what an earlier one left
 * there.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.text.TextUtils;

import app.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageCompressor {

    /**
     * Holds the stream most recently opened by the download thread, which that thread's finally
     * block closes once decoding ends.
     */
    public static InputStream cachedStream;
    /**
     * Result slot of downloadBitmap. It is reset to null at the start of each download, so a
     * failed download returns null rather than an older bitmap.
     */
    public static Bitmap cachedBitmap;

    public static InputStream getCachedStream() {
        return cachedStream;
    }

    public static InputStream setCachedStream(InputStream cachedStream) {
        return ImageCompressor.cachedStream = cachedStream;
    }

    public static Bitmap setCachedBitmap(Bitmap cachedBitmap) {
        return ImageCompressor.cachedBitmap = cachedBitmap;
    }

    /**
     * Blocks the caller until the worker thread finishes, because join waits on it; the network
     * work runs on the new thread but the wait does not. Returns null for an empty or null URL, a
     * malformed URL, any IO failure, or data BitmapFactory cannot decode.
     */
    public static Bitmap downloadBitmap(final String imageUrl) {
        if (cachedBitmap != null) {
            cachedBitmap = null;
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection urlConnection;
                    URL url;
                    try {
                        url = new URL(imageUrl);
                        urlConnection = (HttpURLConnection) url
                                .openConnection();
                        urlConnection.setDoInput(true);
                        urlConnection.connect();
                        // The stream is kept in the static field so the finally block can close it
                        // after decoding, whether decoding succeeded or not.
                        setCachedStream(urlConnection.getInputStream());
                        setCachedBitmap(BitmapFactory.decodeStream(getCachedStream()));
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            InputStream stream = getCachedStream();
                            if (stream != null) {
                                stream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            thread.start();
            try {
                // Waiting here makes the method synchronous. An interrupt ends the wait early, and
                // whatever cachedBitmap holds at that moment is returned.
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return cachedBitmap;
    }


    //Bitmap转换成PNG格式的byte数组
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean _isRecycled) {
        byte[] _result = null;
        ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, _bytes);
        // Recycling happens only after compress has written every byte, so the returned array
        // stays valid; when the flag is true the caller must not use the bitmap afterwards.
        if (_isRecycled) {
            bitmap.recycle();
        }
        _result = _bytes.toByteArray();
        try {
            _bytes.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _result;
    }

    //压缩Uri对应的图片，并返回编码后的字符串
    public static String compressImageToString(Context context,Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 这个属性，让options值返回bitmap的原始尺寸，不用加载到内存中
        options.inJustDecodeBounds = true;
        Bitmap bitmap = null;
        try {
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            // With inJustDecodeBounds set, this call fills outWidth and outHeight and returns
            // null, so bitmap is still null here.
            bitmap = BitmapFactory.decodeStream(boundsStream, null, options);
            if (boundsStream != null) {
                boundsStream.close();
            }

        // 获得图片高宽
        int width_org = options.outWidth;
        int height_org = options.outHeight;
        // 根据图片宽高得到压缩比
        if (width_org > height_org && width_org > 800f) {
            int scale = (int) (width_org / 800f);
            options.inSampleSize = scale >= 1 ? scale : 1;
        } else if (width_org < height_org && height_org > 1300f) {
            int scale = (int) (height_org / 1300f);
            options.inSampleSize = scale >= 1 ? scale : 1;
        } else {
            options.inSampleSize = 1;
        }

        // options处理后从新加载
        options.inJustDecodeBounds = false;
            InputStream imageStream = context.getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(imageStream, null, options);
            if (imageStream != null) {
                imageStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Covers both a failed open and a stream that BitmapFactory could not decode.
        if (bitmap == null) {
            return null;
        }
        //创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //设置位图的压缩格式，质量为60%，并放入字节数组输出流中
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        //逐步降低质量，直到大小不超过300k
        int quality = 50,size = 300;
        // Sizes are compared in whole kilobytes, so the loop stops once the output is under 301
        // KB. Quality steps through 50, 40, 30, 20, 10 and 0; after 0 it drops to -10 and the loop
        // ends, keeping the quality-0 result even if it is still larger.
        while(baos.toByteArray().length / 1024 > size && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG,quality,baos);
            quality -=10;
        }
        byte[] bytes = baos.toByteArray();
        Logger.log("压缩后的大小时  " + baos.toByteArray().length / 1024
                + "k");
        // NO_WRAP produces a single line with no line breaks.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    //压缩图片，并返回图片字节
    public static byte[] compressToJpegBytes(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A null bitmap gives an empty array, not null.
        if (bitmap == null){
            return baos.toByteArray();
        }
        int quality = 100,size = 128;
        // Quality starts at 100, so the loop's first pass repeats this encoding once. Each later
        // pass lowers quality by 10 until the JPEG is under 128 KB or quality 0 has been tried.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        while(baos.toByteArray().length / 1024 >= size && quality >= 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG,quality,baos);
            quality -=10;
        }
        Logger.log("压缩后的大小时  " + baos.toByteArray().length / 1024
                + "k");
        return baos.toByteArray();
    }
}
