/*
 * Shows a full-screen splash, starts a background version check, and holds navigation until the
 * listed runtime permissions are granted. Once they are granted, either right away in initData or
 * later in onAllPermissionGranted, scheduleNavigation posts a one-second delayed task on the
 * splash image. onStop cancels that task, and onStart posts it again while navigationPending is
 * true, so the delay restarts each time the screen comes back to the foreground. The task opens
 * the main screen or the login screen, depending on whether a token is stored, and then finishes
 * this activity. onStart also creates the shared static chat message listener, which the settings
 * screen removes on logout.
 */
package com.pritalix.auto.ui.activity.common;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cy.common.http.ApiException;
import com.cy.common.http.BaseResponse;
import com.cy.common.http.ResponseCallback;
import com.cy.common.ui.activity.PermissionActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.model.VersionInfo;

import app.api.ApiServices;
import app.chat.ChatMessageListener;
import app.ui.VersionComparator;
import app.util.Logger;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class SplashActivity extends PermissionActivity {

    public ImageView splashImage;

    /**
     * Static, so it outlives this activity and is created at most once per process in onStart;
     * SettingsActivity reads it to unregister it from the chat manager.
     */
    public static ChatMessageListener messageListener;

    /**
     * One fixed instance, so removeCallbacks can match and cancel exactly the task that was
     * posted.
     */
    private final Runnable navigateTask = this::navigateNext;

    /**
     * True from scheduling until the task runs; it lets onStart post the task again after onStop
     * cancelled it.
     */
    private boolean navigationPending;

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Checked and requested as one set; navigation waits until every entry is granted.
     */
    public String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };


    @Override
    public void initView() {
        splashImage = findViewById(R.id.iv_splash);
    }

    @Override
    public void initWindow() {
        super.initWindow();
        setFullScreen();
    }

    @Override
    public void initData() {
        super.initData();

        setForce(true);
        setNotifyMsg(getString(R.string.welcomePermission));

        // Runs alongside the permission flow; its result only goes into preferences and never
        // delays navigation.
        checkVersion();

        boolean allPermissionGranted = checkPermissions(permissions);
        if (allPermissionGranted) {
            scheduleNavigation();
        } else {
            requestPermissions(permissions);
        }
    }

    @Override
    public void onAllPermissionGranted() {
        super.onAllPermissionGranted();
        scheduleNavigation();
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (messageListener == null) {
            messageListener = new ChatMessageListener();
        }
        if (navigationPending) {
            // Removing first means the task can never be pending twice.
            splashImage.removeCallbacks(navigateTask);
            splashImage.postDelayed(navigateTask, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (splashImage != null) {
            splashImage.removeCallbacks(navigateTask);
        }
    }

    public final void scheduleNavigation() {
        navigationPending = true;
        // Removing before posting means calling this twice, for example from initData and then the
        // permission callback, still navigates only once.
        splashImage.removeCallbacks(navigateTask);
        splashImage.postDelayed(navigateTask, 1000);
    }

    private void navigateNext() {
        navigationPending = false;
        Intent intent;
        // 是否记录过用户信息
        String token = SPUtils.getInstance().getString("token");
        if (!TextUtils.isEmpty(token)) {
            // Overrides the full-screen mode set in initWindow before the main screen opens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }
        startActivity(intent);
        // Finishing means Back on the next screen does not return to the splash.
        finish();
    }

    public final void checkVersion() {
        // 当前版本号
        String current = AppUtils.getAppVersionName();
        JsonObject params = new JsonObject();
        params.addProperty("type", 2);
        Call<BaseResponse<VersionInfo>> call = ApiServices.shopApi
                .getAndroidVersion(params);
        call.enqueue(new ResponseCallback<BaseResponse<VersionInfo>>() {
            @Override
            public void onSuccess(BaseResponse<VersionInfo> response) {
                Logger.log("版本检测成功！");
                VersionInfo versionInfo = response.getReturnDataList();
                if (versionInfo != null) {
                    // Stores whether the server version is newer than the installed one, plus the
                    // forced-update flag and the download URL. When the response has no data
                    // nothing is written, so any earlier values stay.
                    SPUtils.getInstance().put("sp_update", VersionComparator.isNewerVersion(versionInfo.getVer(), current));
                    Logger.log("versionInfo === " + VersionComparator.isNewerVersion(versionInfo.getVer(), current));
                    SPUtils.getInstance().put("sp_forced_to_update", versionInfo.getFlag());
                    SPUtils.getInstance().put("sp_update_url", versionInfo.getUrl());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A failure is only logged; the update keys stored earlier stay as they were.
                Logger.log("update-error = " + e.getMessage());
            }
        });
    }
}
