/*
 * Application subclass that keeps a static reference to itself and sets up shared services in
 * onCreate: config, helper libraries, CommonApp, DBFlow, push, the WeChat API and crash reporting.
 * Two process-name lookups decide per process behaviour: findProcessName asks ActivityManager and
 * gates the IM SDK to the main process, and getProcessName reads /proc and limits crash uploads to
 * it. The enabled flag is plain state behind a getter and setter.
 */
package com.pritalix.auto.global;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.cy.common.app.CommonApp;
import com.pritalix.auto.services.Custom1Service;
import com.pritalix.auto.services.CustomResultService;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.MyUserProvider;
import com.igexin.sdk.PushManager;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.chat.LoginAuthorization;
import app.init.LibraryInit;
import app.util.config.ConfigHolder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;

public class App extends CommonApp {

    /**
     * Assigned in onCreate, so getInstance returns null before the Application's onCreate has run.
     */
    public static App instance;
    public IWXAPI wxApi;

    public boolean enabled;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Android calls attachBaseContext before onCreate, so MultiDex is installed here before
        // classes from secondary dex files are needed.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        ConfigHolder.init(new LoginAuthorization(this));

        MultiDex.install(this);

        initLibraries();

        CommonApp.init(this);

        // openDatabasesOnInit opens the DBFlow databases at startup rather than on first use.
        FlowManager.init(new FlowConfig.Builder(this).openDatabasesOnInit(true).build());

        PushManager.getInstance().initialize(this.getApplicationContext(), Custom1Service.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), CustomResultService.class);


        //初始化微信api
        registerWechat();

        initCrashReport();

    }

    public final void registerWechat() {
        // The true argument turns on signature checking. The broadcast receiver re-registers the
        // app each time WeChat sends ACTION_REFRESH_WXAPP.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

    }

    private void initLibraries() {
        LibraryInit.init(this);

        Utils.init(this);

        // Runs before initEaseIm within initLibraries.
        disableHiddenApiWarning();

        initEaseIm();
    }

    public final void initCrashReport() {

        Context packageContext = getApplicationContext();
        String packageName = packageContext.getPackageName();
        // Read from /proc by getProcessName, unlike initEaseIm, which uses ActivityManager.
        String processName = getProcessName(android.os.Process.myPid());

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(packageContext);

        // Crash uploads are enabled only in the main process, and also when the name cannot be
        // read and is null.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        CrashReport.initCrashReport(packageContext, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public final void initEaseIm() {
        // The IM client is initialised only when the process name equals the package name, so
        // other processes of the app skip it; a null name also skips it.
        String processName = findProcessName(android.os.Process.myPid());
        if (processName != null && processName.equalsIgnoreCase(getPackageName())) {
            EMOptions options = new EMOptions();
            // Invitations are not auto-accepted, while attachments transfer, thumbnails download
            // and login happen automatically.
            options.setAcceptInvitationAlways(false);
            options.setAutoTransferMessageAttachments(true);
            options.setAutoDownloadThumbnail(true);
            options.setAutoLogin(true);
            EMClient.getInstance().init(this, options);
            EaseUI.getInstance().init(this, options);
            EaseUI.getInstance().setUserProfileProvider(MyUserProvider.getInstance());
        }
    }

    /**
     * 查找指定进程ID对应的进程名，找不到时返回null
     *
     * @param pID 进程ID
     */
    public final String findProcessName(int pID) {
        // Scans the running app processes for a matching pid and returns null when none matches.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        Iterator<ActivityManager.RunningAppProcessInfo> i = am.getRunningAppProcesses().iterator();
        getPackageManager();
        ActivityManager.RunningAppProcessInfo info;
        while (i.hasNext()) {
            info = i.next();
            try {
                if (info.pid == pID) {
                    return info.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    public static String getProcessName(int pid) {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline holds the name followed by NUL bytes and no newline, so readLine returns it
            // with trailing NULs, and trim removes them because NUL is below space.
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public final void disableHiddenApiWarning() {
        // API levels below 28 have no hidden API warning, so the method returns at once.
        if (Build.VERSION.SDK_INT < 28) return;
        try {
            // Reflection fetches the current ActivityThread and sets its mHiddenApiWarningShown
            // flag to true, so the framework treats that warning as already shown; any failure is
            // logged and ignored.
            Class aClass = Class.forName("android.app.ActivityThread");

            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");

            currentActivityThread.setAccessible(true);
            Object o = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShow = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShow.setAccessible(true);
            mHiddenApiWarningShow.setBoolean(o, true);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    /**
     * Defaults to false and is read and written only through these accessors in this class.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
