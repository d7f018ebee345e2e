/*
 * Base activity that gets an image from the camera or the gallery, optionally cropped, with the
 * camera and storage permissions handled by PermissionActivity. Each takePicture entry point
 * stores the request code, crop flag and source in fields, then calls takePictureWithPermission.
 * That method either starts the matching ImageUtils operation or requests permissions, and once
 * they are granted onAllPermissionGranted re-enters it with the stored fields. With both sources
 * allowed, a list dialog is shown and its clicks land in onItemClick, which picks one source.
 * Successful activity results are forwarded to ImageUtils; among the pick callbacks, only failure
 * acts here, showing a toast.
 */
package com.cy.common.ui.activity;

import android.Manifest.permission;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.util.DialogBuilder;
import com.cy.common.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 此类封装了通过相机或者相册获取图片
 */
public abstract class TakePictureActivity extends PermissionActivity implements AdapterView.OnItemClickListener, ImageUtils.OnPickFinishedCallback {
    /**
     * Both permissions are checked together for every source, so a missing camera permission also
     * blocks gallery picks.
     */
    public final String[] mPermissions = {
            permission.WRITE_EXTERNAL_STORAGE,
            permission.CAMERA,
    };
    /**
     * 图片工具类
     */
    private ImageUtils mImageUtil;
    /**
     * requestCode
     */
    private int mCode;
    /**
     * 请求的裁剪
     */
    private boolean mCrop;

    private SelectType mSelectType = SelectType.BOTH;

    @Override
    public void initData() {
        super.initData();
        // The takePicture methods dereference mImageUtil, so they must not run before initData.
        mImageUtil = new ImageUtils(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call runs first, so the settings-page return is handled whatever resultCode it
        // brings.
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled and failed results stop here, so ImageUtils only sees RESULT_OK.
        if (RESULT_OK != resultCode) {
            return;
        }
        if (mImageUtil != null) {
            mImageUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAllPermissionGranted() {
        super.onAllPermissionGranted();
        // Resumes the pending request with the stored source, code and crop flag once all
        // permissions are present.
        takePictureWithPermission();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order of showSelectMenu: 0 is the camera and 1 is the gallery. The
        // stored code and crop flag are reused, and the source narrows from BOTH to one.
        if (position == 0) {
            takePictureFromCamera(mCode, mCrop);
        } else if (position == 1) {
            takePictureFromGallery(mCode, mCrop);
        }
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
        // Any denial shows the settings dialog here, whatever the force setting is.
        showMissingPermissionDialog();
    }

    @Override
    public void onPickCancel(int requestCode) {

    }

    @Override
    public void onPickFailed(int requestCode) {
        Toast.makeText(this, "获取图片失败，请重试", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPickSucceed(Uri uri, int requestCode) {
    }

    /**
     * 获取图片
     */
    public void takePicture() {
        // Resolves through takePicture(false) and takePicture(0, false) to request code 0, no crop
        // and a 1:1 ratio.
        takePicture(false);
    }

    /**
     * 获取图片
     *
     * @param requestCode 请求码
     */
    public void takePicture(int requestCode) {
        mCode = requestCode;
        takePicture(requestCode, false);
    }

    /**
     * 获取图片
     *
     * @param requestCode 请求码
     * @param crop        是否裁剪
     */
    public void takePicture(int requestCode, boolean crop) {
        takePicture(requestCode, crop, 1, 1);
    }

    /**
     * @param requestCode 请求码
     * @param crop        是否裁剪
     * @param ratioX      裁剪比例X
     * @param ratioY      裁剪比例Y
     */
    public void takePicture(int requestCode, boolean crop, int ratioX, int ratioY) {
        // The source is reset to BOTH so that an earlier camera-only or gallery-only call does not
        // carry over.
        mCode = requestCode;
        mCrop = crop;
        mSelectType = SelectType.BOTH;
        takePictureWithPermission();
        mImageUtil.setCropRatio(ratioX, ratioY);
    }

    /**
     * 获取图片
     *
     * @param crop 是否裁剪
     */
    public void takePicture(boolean crop) {
        takePicture(0, crop);
    }


    /**
     * 获取图片
     *
     * @param requestCode 请求码
     * @param crop        是否裁剪
     */
    public void takePictureFromCamera(int requestCode, boolean crop) {
        mCode = requestCode;
        mCrop = crop;
        mSelectType = SelectType.ONLY_CAMERA;
        takePictureWithPermission();
    }

    /**
     * 获取图片
     *
     * @param requestCode 请求码
     * @param crop        是否裁剪
     */
    public void takePictureFromGallery(int requestCode, boolean crop) {
        mCode = requestCode;
        mCrop = crop;
        mSelectType = SelectType.ONLY_GALLERY;
        takePictureWithPermission();
    }

    /**
     * Dispatches on mSelectType and mCrop to the four ImageUtils operations, or to the source menu
     * for BOTH. Without permissions it only requests them, and the stored fields let
     * onAllPermissionGranted repeat the call later.
     */
    private void takePictureWithPermission() {
        if (checkPermissions(mPermissions)) {
            if (mSelectType == SelectType.ONLY_CAMERA) {
                if (mCrop) {
                    mImageUtil.doTakeCropPhotoFromCamera(this, mCode);
                } else {
                    getContentResolver();
                    mImageUtil.doTakePhotoFromCamera(this, mCode);
                }
            } else if (mSelectType == SelectType.ONLY_GALLERY) {
                if (mCrop) {
                    mImageUtil.doPickCropPhotoFromGallery(this, mCode);
                } else {
                    mImageUtil.doPickPhotoFromGallery(this, mCode);
                }
            } else {
                showSelectMenu();
            }
        } else {
            requestPermissions(mPermissions);
        }
    }

    /**
     * The order of the entries fixes the positions that onItemClick expects.
     */
    private void showSelectMenu() {
        List<String> list = new ArrayList<>();
        list.add("从相机拍照");
        list.add("从相册选择");
        DialogBuilder.showListDialog(this, list, this);
    }

    public enum SelectType {
        BOTH, ONLY_CAMERA, ONLY_GALLERY
    }

}
