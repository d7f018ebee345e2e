/*
 * Shows the cached user's avatar, name, masked phone and store, and lets the user change the
 * avatar. A picked image is shown at once and uploaded through OssUploader. When the upload
 * succeeds, the uploaded path is sent to the server, and once the server accepts it the path is
 * written back to the user cache. A failed upload or a failed server call dismisses the progress
 * dialog and shows a failure toast; with no cached user the login screen opens instead.
 */
package com.pritalix.auto.ui.activity.manager;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.UserInfo;
import com.pritalix.auto.ui.activity.common.LoginActivity;
import com.pritalix.auto.ui.widget.RoundRectImageView;

import app.api.ApiServices;
import app.detect.model.OssUploader;
import app.detect.model.UserInfoCache;
import app.util.ImageLoader2;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class UserInfoActivity extends TitleActivity implements OssUploader.UploadCallback {

    public RoundRectImageView avatarImage;
    public TextView nameText;
    public TextView phoneText;
    public TextView storeText;

    /**
     * Built with this activity as its UploadCallback, so onSuccess2 and onFailure2 below receive
     * the upload result.
     */
    public OssUploader avatarUploader;
    public UserInfo userInfo;

    @Override
    public void onStart2() {
        // The dialog is dismissed by the upload and update callbacks.
        showProgressDialog();
    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView2() {
        avatarImage = findViewById(R.id.iv_avatar);
        nameText = findViewById(R.id.tv_name);
        phoneText = findViewById(R.id.tv_phone);
        storeText = findViewById(R.id.tv_store);
    }

    @Override
    public void initData() {
        super.initData();
        avatarUploader = new OssUploader(this);
        userInfo = UserInfoCache.getInstance().getCurrentUser();
        Logger.log("mUerInfo = " + userInfo);
        showLoading(false);
        refreshUserInfo();
    }

    public final void refreshUserInfo() {

        // No cached user opens the login screen with a message, and no field is filled.
        if (userInfo == null) {
            LoginActivity.start(this, "登录过期");
            return;
        }
        Glide.with(this).load(userInfo.getCustomerHeadimg()).into(avatarImage);
        nameText.setText(userInfo.getUserName());
        if(!TextUtils.isEmpty(userInfo.getUserMobile())){
            String phone = userInfo.getUserMobile()
                    .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            phoneText.setText(phone);
        }

        storeText.setText(userInfo.getUserAgentName());
    }

    public void modifyName(View view) {

    }

    public void choosePhoto(View view) {
        takePicture(1, true);
    }

    @Override
    public void onPickSucceed(Uri uri, int requestCode) {
        super.onPickSucceed(uri, requestCode);
        // The URI path is uploaded as a local file while the preview loads right away, before the
        // upload finishes.
        avatarUploader.uploadImage(uri.getPath());
        ImageLoader2.getInstance().loadImage(this, uri, avatarImage);
    }

    @Override
    public void onSuccess2(String path) {
        JsonObject params = new JsonObject();
        params.addProperty("headimg", path);
        Call<BaseResponse<Object>> call = ApiServices.cartApi.updateUserDetail(params);
        putCall("modifyUserImg", call);
        call.enqueue(new ResponseCallback<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                ToastUtils.show("修改成功");
                dismissProgressDialog();
                // The cache changes only after the server accepts the new path, and is saved as a
                // one-element array.
                userInfo.setCustomerHeadimg(path);
                UserInfoCache.saveAll(UserInfo.class, new UserInfo[]{userInfo});
            }

            @Override
            public void onFailure(ApiException e) {
                dismissProgressDialog();
                ToastUtils.show("修改失败");
            }
        });
    }

    @Override
    public void onFailure2(Throwable e) {
        dismissProgressDialog();
        ToastUtils.show("修改失败");
    }

}
