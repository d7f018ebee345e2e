/*
 * Drives the whole app under Robolectric the way a device would and saves each screen as a
 * numbered PNG. A stub API server starts first, and every pritalix URL property is pointed at it.
 * follow() then starts the manifest's launch activity and chains through each activity it starts,
 * stopping at the sign-in screen. After the credentials are entered, a second chain captures the
 * MainActivity, and its four tabs are clicked in turn. settle() stands in for time passing between
 * steps.
 */
package com.pritalix.auto;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.pritalix.auto.ui.activity.common.LoginActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.ApiServer;

/**
 * Starts the program as Android would: the replacement server on 127.0.0.1, the launcher activity from
 * the manifest, then each screen the app opens by itself; signs in with a seeded account and visits the
 * four tabs. Saves a PNG of each screen under target/screens.
 * Run with: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launcher {

    /**
     * Screens are saved here with names like 1-SomeActivity.png, and the folder is created before
     * the first shot.
     */
    private final File dir = new File("target/screens");
    /**
     * Counts the shots taken so far; it is pre-incremented for each shot, so the first file starts
     * with 1 and files sort in the order they were taken.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        // The port actually in use is read back from server.port() below, so no fixed port is
        // assumed.
        ApiServer server = ApiServer.start(0);
        for (String name : new String[]{"oss.endpoint", "portal.url", "static.url", "member.url", "notice.url"}) {
            System.setProperty("pritalix." + name, "http://127.0.0.1:" + server.port());
        }
        System.setProperty("pritalix.api.baseUrl", server.baseUrl());
        Application app = ApplicationProvider.getApplicationContext();
        // The user allows what the launcher screen asks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        dir.mkdirs();
        // main is null here, and this first chain stops at the sign-in screen, so the returned
        // activity is expected to be LoginActivity with its phone and password fields.
        Activity last = follow(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        ((EditText) last.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) last.findViewById(R.id.et_password)).setText("123456");
        last.findViewById(R.id.tv_login).performClick();
        // Waits for sign-in to start a screen: at most 200 settle rounds, which is about 400 s of
        // looper time and 100 s of real time, ending as soon as an intent is queued.
        for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            settle();
        }
        // The one-element array lets follow() hand back the MainActivity while it still returns
        // the last activity of the chain.
        MainActivity[] main = new MainActivity[1];
        follow(app, shadowOf(app).getNextStartedActivity(), main);
        int[] tabs = {R.id.tv_todo, R.id.tv_information, R.id.tv_cloud_shop, R.id.tv_manager};
        for (int tab : tabs) {
            main[0].findViewById(tab).performClick();
            settle();
            // File names take the tab's resource entry name, for example MainActivity-tv_todo.
            shoot(main[0], "MainActivity-" + main[0].getResources().getResourceEntryName(tab));
        }
        server.stop();
    }

    /** Starts the intent's activity and each one it opens in turn; returns the last. */
    private Activity follow(Application app, Intent intent, MainActivity[] main) throws Exception {
        Activity activity = null;
        while (intent != null) {
            // The intent must carry an explicit component; its class name is loaded and checked to
            // be an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, so the decor view is laid out before shoot() draws
            // it.
            activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            if (activity instanceof MainActivity && main != null) {
                main[0] = (MainActivity) activity;
            }
            settle();
            shoot(activity, type.getSimpleName());
            // Stops at sign-in so the caller can fill in the form; whatever sign-in starts later
            // is left in the queue for the next call.
            if (activity instanceof LoginActivity) {
                return activity;
            }
            // getNextStartedActivity removes the intent from the queue, and a null result ends the
            // chain.
            intent = shadowOf(app).getNextStartedActivity();
        }
        return activity;
    }

    /** Lets delays and replies run, as time passes on a device. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 100 ms looper time (2 s in all) run the delayed tasks that fall due;
        // each 25 ms real sleep gives background threads time to post replies before the next
        // round.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    private void shoot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a decor view that was never
        // measured still yields a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, ++shots + "-" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
