package com.pritalix.auto.handlers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.services.DownloadService;
import com.pritalix.auto.ui.UpdateActivity;
import com.pritalix.auto.ui.activity.common.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/** Version update: the start finds a newer version, the main screen opens the update screen, which downloads and installs it. */
@Config(shadows = SystemDownloads.class)
public class UpdateTest extends AppTest {

    static final String APK = "content://com.pritalix.auto.fileProvider/external/" + Environment.DIRECTORY_DOWNLOADS + "/Pritalix1.0.0.apk";

    /**
     * On a device the public Download folder lies in the external storage (Robolectric keeps them
     * apart); the storage lasts the run, so no earlier test's download is found.
     */
    @Before
    public void oneStorage() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Pritalix1.0.0.apk").delete();
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
    }

    JsonObject version() {
        return server.state().getAsJsonArray("versions").get(0).getAsJsonObject();
    }

    /** The app starts (version check), the user signs in, and the main screen opens the update screen. */
    UpdateActivity openUpdate() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> SPUtils.getInstance().contains("sp_update_url"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).getNextStartedActivity(); // the login screen
        signIn("13800000000");
        return next(UpdateActivity.class);
    }

    /** The service the app started last of this class (the push service also starts at launch), or null. */
    Intent startedService(Class<?> type) {
        Intent found = null;
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (type.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        return found;
    }

    /** Runs the download as Android runs the started IntentService (on its worker thread). */
    void runDownload() {
        Intent download = startedService(DownloadService.class);
        assertEquals(version().get("url").getAsString(), download.getStringExtra("url"));
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
    }

    @Test
    public void newVersionIsDownloadedAndInstalled() throws IOException {
        assertEquals("http://127.0.0.1:" + server.port() + "/files/app-release.apk", version().get("url").getAsString());
        UpdateActivity update = openUpdate();
        assertEquals(View.VISIBLE, update.loadingLayout.getVisibility());
        runDownload();
        // Installing from the app needs the user's leave first: the settings page opens, the user allows it.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.pritalix.auto", settings.getDataString());
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(update).receiveResult(settings, Activity.RESULT_OK, null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(update.isFinishing());
        // The file the URI names is the server's APK.
        byte[] apk = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), install.getData().getPath().substring("/external/".length())).toPath());
        assertEquals(64 * 1024, apk.length);
        assertArrayEquals(new byte[]{'P', 'K'}, new byte[]{apk[0], apk[1]});
    }

    /** A forced update holds the user until the download ends; a failed one shows the error and lets them go. */
    @Test
    public void forcedUpdateCannotBeSkippedWhileDownloading() {
        version().addProperty("flag", 1);
        version().addProperty("url", "http://127.0.0.1:" + server.port() + "/files/missing.apk");
        UpdateActivity update = openUpdate();
        update.onBackPressed();
        assertEquals("正在下载最新安装包...", toast());
        assertFalse(update.isFinishing());

        runDownload();
        waitFor(() -> update.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, update.loadingLayout.getVisibility());
        assertEquals("更新失败", text(update, R.id.tv_error_title));
        assertNull(shadowOf(app).peekNextStartedActivity());
        update.onBackPressed();
        assertTrue(update.isFinishing());
    }

    @Test
    public void optionalUpdateCanBeSkipped() {
        UpdateActivity update = openUpdate();
        update.onBackPressed();
        assertTrue(update.isFinishing());
    }

    /** An APK of this version already downloaded is installed without downloading again. */
    @Test
    public void downloadedApkIsInstalledAtOnce() throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "Pritalix1.0.0.apk"))) {
            out.write(new byte[]{'P', 'K'});
        }
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        UpdateActivity update = openUpdate();
        assertNull(startedService(DownloadService.class));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(APK, install.getDataString());
        assertTrue(update.isFinishing());
    }

    /** Without a newer version the main screen opens no update screen. */
    @Test
    public void sameVersionOpensNoUpdate() {
        version().addProperty("ver", "1.0.0");
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> SPUtils.getInstance().contains("sp_update_url"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).getNextStartedActivity();
        signIn("13800000000");
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
