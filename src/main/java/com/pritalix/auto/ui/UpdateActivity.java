/*
 * Downloads an update APK and hands it to the system installer. initData, or
 * onAllPermissionGranted once storage permission arrives, shows the loading view and calls
 * checkDownloadedApk. That method installs a matching file already in the public Downloads folder,
 * or else registers DownloadReceiver and starts DownloadService. The receiver handles local
 * broadcasts with the status of the download and then installs or shows the error view. On Android
 * O and later, installing first needs the unknown-sources permission, which is requested through a
 * settings screen whose result comes back to onActivityResult.
 */
package com.pritalix.auto.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.cy.common.ui.activity.TitleActivity;
import com.pritalix.auto.R;
import com.pritalix.auto.global.App;
import com.pritalix.auto.services.DownloadService;

import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.blankj.utilcode.util.AppUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;

public class UpdateActivity extends TitleActivity {

    public LinearLayout loadingLayout;
    public LinearLayout errorLayout;
    public TextView errorTitle;
    public TextView errorDesc;

    /**
     * 需要的所有权限
     */
    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Created once in the constructor and reused for every register and unregister call, so the
     * same instance that was registered is the one removed.
     */
    public DownloadReceiver downloadReceiver;
    /**
     * Set only by checkDownloadedApk, so installApk and the receiver's install path must run after
     * that method has built the path.
     */
    public File apkFile;

    /**
     * Assigned in initData; its enabled flag decides in onBackPressed whether back may leave the
     * screen.
     */
    public App app;

    public UpdateActivity() {
        downloadReceiver = new DownloadReceiver();
    }

    public void checkDownloadedApk() {
        // The path is Downloads/<app_name><versionName>.apk, the same name built from the fileName
        // and suffix extras in startDownload; for example, name X and version 1.2.0 give
        // X1.2.0.apk.
        apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + getString(R.string.app_name) + AppUtils.getAppVersionName() + ".apk");
        boolean downloaded = apkFile.exists();
        // An existing file with this name skips the download entirely and goes straight to
        // installation.
        if (downloaded) {
            installDownloadedApk();
        } else {

            // The receiver is registered before the service starts so that an early status
            // broadcast is not missed.
            registerDownloadReceiver();

            startDownload();
        }

    }

    public void startDownload() {
        Intent downloadService = new Intent(this, DownloadService.class);
        // The download URL is forwarded from the intent that launched this screen.
        downloadService.putExtra("url", getIntent().getStringExtra("url"));
        downloadService.putExtra("fileName", getString(R.string.app_name) + AppUtils.getAppVersionName());
        downloadService.putExtra("suffix", ".apk");
        startService(downloadService);
    }

    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("status");
            Log.d("下载通知", action);
            // Every branch except waiting-for-network unregisters the receiver, so only the first
            // final status after registering is handled. Clearing the app flag lets back leave this
            // screen again.
            if ("download_success".equals(action)) {
                app.setEnabled(false);
                // 下载完成，取消注册，进行安装
                unregisterDownloadReceiver();
                installDownloadedApk();
            } else if ("download_failed".equals(action)) {
                Logger.log("下载失败");
                // Empty strings keep the layout's default error title and description, because
                // showError only sets non-empty text.
                showError("", "");
                app.setEnabled(false);
                unregisterDownloadReceiver();
            } else if ("download_wait_network".equals(action)) {
                // For waiting-for-network the loading view stays shown and the receiver stays
                // registered for the final status. For unknown statuses nothing more is heard.
            } else {
                unregisterDownloadReceiver();
            }
        }
    }

    public final void registerDownloadReceiver() {
        // Only LocalBroadcastManager broadcasts with this action and the default category reach
        // the receiver.
        IntentFilter downloadIntentFilter = new IntentFilter("com.js.download");
        downloadIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(downloadReceiver, downloadIntentFilter);
    }

    public final void unregisterDownloadReceiver() {
        // This is called from the receiver and again from onDestroy, so it can run more than once
        // per download.
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public void initData() {
        super.initData();
        app = (App) getApplication();
        setLeftImageVisibility(View.GONE);
        showLoading(false);
        // Without storage permission a request is made instead, and the permission callbacks below
        // continue the flow.
        if (checkPermissions(permissions)) {
            loadingLayout.setVisibility(View.VISIBLE);
            checkDownloadedApk();
        } else {
            requestPermissions(permissions);
        }

    }

    @Override
    public int setLayoutId2() {
        return R.layout.activity_update;
    }

    @Override
    public void initView2() {
        loadingLayout = findViewById(R.id.ll_loading);
        errorLayout = findViewById(R.id.ll_error);
        errorTitle = findViewById(R.id.tv_error_title);
        errorDesc = findViewById(R.id.tv_error_desc);
    }

    public final void showError(String title, String desc) {
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            errorTitle.setText(title);
        }
        if (!TextUtils.isEmpty(desc)) {
            errorDesc.setText(desc);
        }
    }


    public void installDownloadedApk() {
        // From Android O, installing from this app needs the unknown-sources permission; older
        // versions install directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            installWithPermissionCheck();
        } else {
            installApk();
        }
    }

    public final void installWithPermissionCheck() {
        // The inner version check keeps the API 26 call canRequestPackageInstalls guarded even
        // when this method is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstallApps = getPackageManager().canRequestPackageInstalls();
            if (!canInstallApps) {
                requestInstallPermission();
            } else {
                installApk();
            }
        }
    }

    public void installApk() {
        // If the file is missing, nothing happens and the screen stays open.
        if (apkFile.exists()) {
            Log.d("目标路径", apkFile.toString());
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                apkUri = FileProvider.getUriForFile(this, "com.pritalix.auto.fileProvider", apkFile);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                apkUri = Uri.parse("file://" + apkFile.toString());
            }
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // 执行意图进行安装
            startActivity(install);
            // The activity closes once the installer intent has been started.
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final void requestInstallPermission() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // Request code 100 is matched in onActivityResult to resume installation.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so installation is attempted whatever the user chose on the
        // settings screen.
        if (requestCode == 100) {
            installApk();
        }
    }

    @Override
    public void onAllPermissionGranted() {
        super.onAllPermissionGranted();
        // This is the same step as the granted branch in initData, reached after the permission
        // request succeeds.
        loadingLayout.setVisibility(View.VISIBLE);
        checkDownloadedApk();
    }

    @Override
    public void onPermissionDenied() {
        super.onPermissionDenied();
        showPromptDialog("app更新需要使用您的存储权限，否则无法下载", true);
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before super.onDestroy, so it does not stay registered if the
        // screen closes mid-download.
        unregisterDownloadReceiver();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the App flag is enabled, back only shows a toast and the screen stays open.
        if (app.isEnabled()) {
            ToastUtils.show("正在下载最新安装包...");
        } else {
            super.onBackPressed();
        }
    }
}
