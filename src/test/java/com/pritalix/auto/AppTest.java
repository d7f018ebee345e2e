package com.pritalix.auto;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pritalix.auto.ui.activity.common.LoginActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.detect.model.UserInfoCache;
import app.ui.FastClickGuard;
import app.util.config.ConfigHolder;
import stubserver.ApiServer;

/**
 * Base of the job tests: a fresh replacement server on 127.0.0.1 for each test, the app's settings
 * pointed at it, and the few steps a user takes on the real screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public ApiServer server;
    public Application app;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** One external storage for the run: the app keeps its camera folder in a static (ImageUtils.PHOTO_DIR). */
    private static final java.io.File EXTERNAL = new java.io.File(System.getProperty("java.io.tmpdir"),
            "pritalix-external-" + ProcessHandle.current().pid());

    @Before
    public void startServer() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(EXTERNAL.toPath());
        server = ApiServer.start(0);
        System.setProperty("pritalix.api.baseUrl", server.baseUrl());
        System.setProperty("pritalix.oss.endpoint", "http://127.0.0.1:" + server.port());
        System.setProperty("pritalix.portal.url", "http://127.0.0.1:" + server.port());
        System.setProperty("pritalix.static.url", "http://127.0.0.1:" + server.port());
        System.setProperty("pritalix.member.url", "http://127.0.0.1:" + server.port());
        System.setProperty("pritalix.notice.url", "http://127.0.0.1:" + server.port());
        app = ApplicationProvider.getApplicationContext();
        forgetLastTest();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE);
    }

    /**
     * Robolectric keeps statics between tests: SPUtils must open this test's (empty) preferences, not the
     * last test's; FileProvider must map this test's files dir; the last test's screens must not hear this
     * test's events or saves; a tap must not count as a double tap of the last test's last tap.
     */
    private static void forgetLastTest() {
        try {
            java.lang.reflect.Field cache = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
            java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            UserInfoCache.instance.listeners.clear();
            java.lang.reflect.Field lastTap = FastClickGuard.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        // Closing the screens, as Android would, resets the statics they keep for one use (carts, selections).
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that already finished
            }
        }
        // Requests still on their way end against this server: one sent late would go to the next test's.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ConfigHolder.getRetrofit().callFactory()).dispatcher();
        for (long end = System.currentTimeMillis() + 10_000; calls.runningCallsCount() > 0 && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    /** Starts the activity of the next intent the app started, as Android would. */
    public <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        return screen.setup().visible().get();
    }

    /** Signs in on the login screen as a seeded user (password 123456); returns the main screen it opens. */
    public MainActivity signIn(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.tv_login);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return next(MainActivity.class);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The shown text view whose text contains the words, or null. */
    public static TextView find(View root, String words) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(words)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of the type under the root, or null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean showing(Activity activity, String words) {
        return showing(activity.getWindow().getDecorView(), words);
    }

    public static boolean showing(View root, String words) {
        shadowOf(Looper.getMainLooper()).idle();
        return find(root, words) != null;
    }

    /** Waits until the words show under the root and returns their view. */
    public static TextView shown(View root, String words) {
        try {
            waitFor(() -> find(root, words) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + words + "\" does not show:\n" + dump(root, ""));
        }
        return find(root, words);
    }

    public static TextView shown(Activity activity, String words) {
        return shown(activity.getWindow().getDecorView(), words);
    }

    /** The view tree with ids and texts, for the message of a failed step. */
    static String dump(View view, String indent) {
        StringBuilder sb = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        sb.append(view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        if (view instanceof TextView) {
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        }
        sb.append('\n');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
        }
        return sb.toString();
    }

    /** Taps the words (or the nearest clickable view around them) once they show. */
    public static void tap(View root, String words) {
        View view = shown(root, words);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.performClick()) {
            fail("nothing happens on " + words);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String words) {
        tap(activity.getWindow().getDecorView(), words);
    }

    /** Types into the search bar of a search screen and presses the keyboard's search key. */
    public static void search(Activity activity, String words) {
        EditText input = activity.findViewById(R.id.et_search);
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
