/*
 * Drives picking a photo from the camera or the gallery for one host Activity, optionally followed
 * by the system crop screen. Each do* method stores the callback, the caller's code and the target
 * size in fields, then starts an activity with one of five private request codes. The host must
 * forward its onActivityResult here. That method routes by request code, may chain a crop request,
 * and in the end reports cancel, failure or a Uri through OnPickFinishedCallback, together with
 * the stored code. The fields hold only one pending pick, so starting another before a result
 * arrives replaces the earlier callback and code.
 */
package com.cy.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtils {

    /**
     * Request codes for startActivityForResult. onActivityResult tells the flows apart only by
     * these values, so they must stay distinct from each other and from any codes the host uses
     * itself.
     */
    private static final int CAMERA_WITH_DATA = 3024;
    private static final int CAMERA_CROP_WITH_DATA = 3025;
    private static final int PHOTO_CROP_PHOTO_WITH_DATA = 3023;
    private static final int PHOTO_ONLY_PICKED_WITH_DATA = 3021;
    private static final int PHOTO_PICK_PHOTO_WITH_DATA = 3022;
    /**
     * Folder where camera shots are saved, under the external storage root. It is resolved once,
     * when the class loads.
     */
    private static final File PHOTO_DIR = new File(Environment.getExternalStorageDirectory() + "/imgs");
    /**
     * Default crop size, used as both width and height when the caller gives none.
     */
    private static int DEFAULT_IMAGE_SIZE = 200;
    /**
     * Host whose startActivityForResult launches every flow. Its results must come back through
     * onActivityResult below.
     */
    private Activity mActivity;
    /**
     * File handed to the camera in EXTRA_OUTPUT. It is read back when the camera result arrives.
     */
    private File mCurrentPhotoFile;
    /**
     * Largest crop output width and height the caller asked for. getCameraCropImageIntent compares
     * the source image against these.
     */
    private int photox;
    private int photoy;
    /**
     * Crop aspect ratio, 1:1 unless setCropRatio changes it. It stays in effect for later picks.
     */
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * The caller's code, passed back unchanged in every callback of the current pick.
     */
    private int code;
    // 拍照临时文件
    Uri tempPhotoUri;
    /**
     * Callback of the most recent pick. Null is allowed, and then results are simply not reported.
     */
    private OnPickFinishedCallback callback;

    /**
     * Starts with a 200x200 crop target. The Activity is kept for launching intents and resolving
     * content.
     */
    public ImageUtils(Activity act) {
        this.photox = DEFAULT_IMAGE_SIZE;
        this.photoy = DEFAULT_IMAGE_SIZE;
        this.mActivity = act;
    }

    /**
     * Must receive the host's result arguments unchanged. Unknown request codes reach default and
     * are ignored, so the host can forward every result here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case CAMERA_WITH_DATA://拍照
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (callback != null) {
                        callback.onPickCancel(code);
                    }
                    return;
                }

                // Any result other than cancel is taken to mean the camera wrote
                // mCurrentPhotoFile.
                doCameraPhoto(mCurrentPhotoFile);
                break;

            case PHOTO_ONLY_PICKED_WITH_DATA://相册选取
                if (resultCode == Activity.RESULT_CANCELED) {
                    //有可能点击舍弃按钮
                    if (callback != null) {
                        callback.onPickCancel(code);
                    }
                } else if (data == null) {
                    if (callback != null) {
                        callback.onPickFailed(code);
                    }
                    return;
                } else {
                    Uri photoUri = data.getData();
                    if (null != callback) {
                        if (null == photoUri) {
                            callback.onPickFailed(code);
                        } else {
                            callback.onPickSucceed(photoUri, code);
                        }
                    }
                }
                break;

            case PHOTO_PICK_PHOTO_WITH_DATA://相册选取，带剪切
                if (resultCode == Activity.RESULT_CANCELED) {
                    //有可能点击舍弃按钮
                    if (callback != null) {
                        callback.onPickCancel(code);
                    }
                    return;
                }
                try {
                    // The picked Uri becomes the crop input. The crop result comes back under
                    // PHOTO_CROP_PHOTO_WITH_DATA.
                    Intent mIntent = getCameraCropImageIntent(data.getData());
                    mActivity.startActivityForResult(mIntent, PHOTO_CROP_PHOTO_WITH_DATA);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onPickFailed(code);
                    }
                }
                break;
            case CAMERA_CROP_WITH_DATA://拍照，带剪切
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (callback != null) {
                        callback.onPickCancel(code);
                    }
                    return;
                }
                // Same as the plain camera case, but the saved file goes on to the crop screen
                // instead of straight to the callback.
                doCameraCropPhoto(mCurrentPhotoFile);
                break;
            case PHOTO_CROP_PHOTO_WITH_DATA://剪切完成
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (callback != null) {
                        callback.onPickCancel(code);
                    }
                    return;
                }
                // tempPhotoUri was set when the crop intent was built. It is null when the output
                // folder could not be created.
                if (tempPhotoUri == null) {
                    if (callback != null) {
                        callback.onPickFailed(code);
                    }
                    return;
                }
                if (null != callback) {
                    if (null == tempPhotoUri) {
                        callback.onPickFailed(code);
                    } else {
                        // Reports the file the crop screen wrote to, not anything in the returned
                        // Intent.
                        callback.onPickSucceed(tempPhotoUri, code);
                    }
                }
                break;
            default:
                break;
        }
    }


    private void doCameraCropPhoto(File f) {
        try {
            // Add the image to the media store
            MediaScannerConnection.scanFile(mActivity, new String[]{f.getAbsolutePath()}, new String[]{null}, null);
            // Launch gallery to crop the photo
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mActivity, "com.pritalix.auto.fileProvider", f);//通过FileProvider创建一个content类型的Uri
            } else {
                uri = Uri.fromFile(f);
            }
            final Intent intent = getCameraCropImageIntent(uri);
            mActivity.startActivityForResult(intent, PHOTO_CROP_PHOTO_WITH_DATA);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onPickFailed(code);
            }
        }
    }


    /**
     * Scans the photo into the media store and reports it directly, with no crop step.
     */
    private void doCameraPhoto(File f) {
        try {
            MediaScannerConnection.scanFile(mActivity, new String[]{
                    f.getAbsolutePath()
            }, new String[]{
                    null
            }, null);
            if (callback != null) {
                // A file Uri is used on every API level, because this Uri goes to the callback and
                // not to another app.
                callback.onPickSucceed(Uri.fromFile(f), code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onPickFailed(code);
            }
        }
    }


    /**
     * 剪裁图片Intent
     *
     * @param uri 待剪裁图片
     */
    private Intent getCameraCropImageIntent(Uri uri) {
        // The crop action is answered by whatever installed app handles it. If none does, starting
        // the intent throws ActivityNotFoundException.
        Intent mIntent = new Intent("com.android.camera.action.CROP");
        mIntent.setDataAndType(uri, "image/*");
        // 设置裁剪
        mIntent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        mIntent.putExtra("scale", "true");
        mIntent.putExtra("aspectX", aspectX);
        mIntent.putExtra("aspectY", aspectY);

        // Both values stay 0 if the input cannot be opened, so the branch below then asks for a
        // 0x0 output.
        int outputX = 0, outputY = 0;
        try {
            InputStream input = mActivity.getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the image bounds are decoded, so outWidth and outHeight are filled in without
            // loading any pixels.
            options.inJustDecodeBounds = true;  //获取大小
            options.inDither = true;           //抖动
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            BitmapFactory.decodeStream(input, null, options);
            input.close();

            outputX = options.outWidth;
            outputY = options.outHeight;
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // If the source is smaller than the target on either side, the output becomes a square of
        // the shorter side. For example, a 150x300 image with a 200x200 target gives 150x150,
        // while a 1000x800 image gives 200x200.
        if (outputX < photox || outputY < photoy) {
            if (outputX < outputY) {
                mIntent.putExtra("outputX", outputX);
                mIntent.putExtra("outputY", outputX);
            } else {
                mIntent.putExtra("outputX", outputY);
                mIntent.putExtra("outputY", outputY);
            }
        } else {
            mIntent.putExtra("outputX", photox);// 输出图片大小
            mIntent.putExtra("outputY", photoy);
        }

        //不需要从onActivityResult返回Bitmap
        mIntent.putExtra("return-data", false);
        // getTempUri also stores the Uri in tempPhotoUri, which the PHOTO_CROP case later reports.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());

        // Lets the crop app read the input Uri, a FileProvider content Uri in the camera flow, and
        // write its output.
        mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return mIntent;
    }

    /**
     * 相册选取Intent
     * 结果会由系统传递到onActivityResult()函数
     *
     * @return
     */
    private Intent getPhotoPickIntent() {
        // Gallery picker for doPickPhotoFromGallery. onActivityResult reads only data.getData(),
        // so the return-data extra is not what it relies on.
        Intent mIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        mIntent.setType("image/*");
        mIntent.putExtra("return-data", true);
        return mIntent;
    }

    /**
     * 从相册获取图片
     * 结果会由系统传递到onActivityResult()函数
     */
    public Intent getPickPhotoIntent() {
        // setDataAndType sets the URI and the MIME type together, because Intent.setType on its
        // own would clear the data URI.
        Intent mIntent = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        mIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return mIntent;
    }


    /**
     * 拍照获取图片并剪裁
     * 结果会由系统传递到onActivityResult()函数
     */
    public void doTakeCropPhotoFromCamera(OnPickFinishedCallback callback, int code) {
        // Uses the default 200x200 crop target.
        doTakeCropPhotoFromCamera(callback, DEFAULT_IMAGE_SIZE, DEFAULT_IMAGE_SIZE, code);
    }

    /**
     * The size, callback and code are stored before launching, because onActivityResult reads them
     * from the fields when the camera returns.
     */
    public void doTakeCropPhotoFromCamera(final OnPickFinishedCallback callback, final int maxWidth, final int maxHeight, final int code) {
        this.callback = callback;
        this.photox = maxWidth;
        this.photoy = maxHeight;
        this.code = code;
        try {
            PHOTO_DIR.mkdirs();
            // The name is a timestamp to the second, so two shots within the same second share a
            // file name.
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
            final Intent mIntent = getTakePickIntent(mCurrentPhotoFile);
            // The result comes back as CAMERA_CROP_WITH_DATA, which sends the photo on to
            // cropping.
            mActivity.startActivityForResult(mIntent, CAMERA_CROP_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onPickFailed(this.code);
            }
        }
    }


    /**
     * 直接拍照获取图片
     */
    public void doTakePhotoFromCamera(OnPickFinishedCallback callback, int code) {
        // Leaves photox and photoy as they were, because no crop follows.
        this.callback = callback;
        this.code = code;
        try {
            PHOTO_DIR.mkdirs();
            mCurrentPhotoFile = new File(PHOTO_DIR, getPhotoFileName());
            final Intent mIntent = getTakePickIntent(mCurrentPhotoFile);
            mActivity.startActivityForResult(mIntent, CAMERA_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if (null != callback) {
                callback.onPickFailed(code);
            }
        }
    }


    /**
     * 从相册获取图片
     * 结果会由系统传递到onActivityResult()函数
     */
    public void doPickCropPhotoFromGallery(OnPickFinishedCallback callback, int code) {
        // Uses the default 200x200 crop target.
        doPickCropPhotoFromGallery(callback, DEFAULT_IMAGE_SIZE, DEFAULT_IMAGE_SIZE, code);
    }


    /**
     * 从相册获取图片
     * 结果会由系统传递到onActivityResult()函数
     */
    public void doPickPhotoFromGallery(OnPickFinishedCallback callback, int code) {
        // Plain gallery pick. The result is handled by the PHOTO_ONLY_PICKED case, which reports
        // the picked Uri as is.
        this.callback = callback;
        this.code = code;
        try {
            final Intent intent = getPhotoPickIntent();
            mActivity.startActivityForResult(intent, PHOTO_ONLY_PICKED_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onPickFailed(this.code);
        }
    }

    /**
     * After the pick, PHOTO_PICK_PHOTO_WITH_DATA forwards the chosen image to the crop screen,
     * capped at width x height.
     */
    public void doPickCropPhotoFromGallery(OnPickFinishedCallback callback, int width, int height, int code) {
        this.callback = callback;
        this.photox = width;
        this.photoy = height;
        this.code = code;
        try {
            final Intent intent = getPickPhotoIntent();
            mActivity.startActivityForResult(intent, PHOTO_PICK_PHOTO_WITH_DATA);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onPickFailed(this.code);
        }
    }

    /**
     * Sets the width:height ratio of the next crops.
     */
    public void setCropRatio(int x, int y) {
        // Read each time a crop intent is built, so it affects every later crop until it is
        // changed again.
        this.aspectX = x;
        this.aspectY = y;
    }

    /**
     * 用当前时间给取得的图片命名
     */
    private String getPhotoFileName() {
        // Builds "IMG_" followed by the date and the time to the second, then ".jpg", written in
        // the default locale.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'IMG'_yyyyMMdd_HHmmss", Locale.getDefault());
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * 调用拍照获取图片的Intent
     */
    private Intent getTakePickIntent(File f) {
        // EXTRA_OUTPUT makes the camera write the full image to f, which is why the camera cases
        // ignore the returned Intent.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, "com.pritalix.auto.fileProvider", f);//通过FileProvider创建一个content类型的Uri
        } else {
            uri = Uri.fromFile(f);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    /** Create a file Uri for saving an image or video */
    private Uri getTempUri() {
        // A file Uri is produced even on Android N and later. It is null when getOutputMediaFile
        // fails.
        File mediaFile = getOutputMediaFile();
        tempPhotoUri = mediaFile == null ? null : Uri.fromFile(mediaFile);
        return tempPhotoUri;
    }

    /**
     * Create a File for saving an image or video
     */
    private static File getOutputMediaFile() {


        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "GoPanda");
        // This location works best if you want the created images to be shared
        // between applications and persist after your app has been uninstalled.

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            // Returns null only when the folder is missing and cannot be created.
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");

                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;

        // Named to the second, so two crops within the same second write to the same file.
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

        return mediaFile;
    }


    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED.
     */
    private boolean isSDCARDMounted() {
        String status = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(status);
    }


    /**
     * Each method receives the code given to the do* call that started the pick, not one of the
     * internal request codes.
     */
    public interface OnPickFinishedCallback {
        void onPickCancel(int requestCode);

        void onPickFailed(int requestCode);

        void onPickSucceed(Uri imageUri, int requestCode);
    }
}
