/*
 * Robolectric tests of the start flow. The splash screen's version check and its delayed move to
 * login are covered, along with login success and failure, local refusal of empty fields, the
 * forgot-password link, and the runtime-permission gate. Screens are built directly or reached
 * through next(), which takes the most recently started activity. Each assertion reads the state
 * that the app and the test server leave in SPUtils, UserInfoCache, toasts and started intents.
 */
package com.pritalix.auto.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.LoginActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.common.SplashActivity;
import com.pritalix.auto.ui.activity.manager.ModifyPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.detect.model.UserInfoCache;

public class StartTest extends AppTest {

    /**
     * Fills both login fields and presses login in one step. An empty string is typed as is, which
     * is how the empty-field test reaches the local checks.
     */
    static void type(LoginActivity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.tv_login);
    }

    /** Splash checks the version, then after 1 s opens the login screen (no token stored). */
    @Test
    public void startOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // The version reply is stored asynchronously, so the test waits for its last key before
        // reading the update flags.
        waitFor(() -> SPUtils.getInstance().contains("sp_update_url"));
        assertTrue(SPUtils.getInstance().getBoolean("sp_update"));
        assertEquals(0, SPUtils.getInstance().getInt("sp_forced_to_update", -1));
        assertEquals("http://127.0.0.1:" + server.port() + "/files/app-release.apk", SPUtils.getInstance().getString("sp_update_url"));
        // Before the 1 s delay has run, nothing may have been started, so the login screen cannot
        // have opened early.
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void loginOpensMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginActivity login = next(LoginActivity.class);
        type(login, "13800000000", "123456");
        waitFor(login::isFinishing);
        next(MainActivity.class);
        // The checks after login show that the session token, user id, chat credentials and chat
        // permission are all persisted. They also show that the stored password is not the typed
        // "123456".
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertEquals("U1001", SPUtils.getInstance().getString("user_id"));
        assertNotEquals("123456", SPUtils.getInstance().getString("user_key_password"));
        assertEquals("张伟", UserInfoCache.getInstance().getCurrentUser().getUserName());
        assertEquals("kf_13800000000", SPUtils.getInstance().getString("key_user_im_user_id"));
        assertEquals("im123456", SPUtils.getInstance().getString("key_user_im_user_password"));
        assertTrue(SPUtils.getInstance().getBoolean("key_user_im_login_permissions"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        type(login, "13800000000", "654321");
        // The server's rejection arrives asynchronously, so the test polls for its exact message
        // rather than reading the toast once.
        waitFor(() -> "密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAsking() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        type(login, "", "123456");
        // These toasts are read at once with no waiting, because the empty fields are refused on
        // the main thread before any request is sent.
        assertEquals("请输入手机号", toast());
        type(login, "13800000000", "");
        assertEquals("请输入密码", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgotPasswordOpensThePasswordScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        click(login, R.id.tv_forget_password);
        ModifyPasswordActivity modify = next(ModifyPasswordActivity.class);
        assertEquals("忘记密码", text(modify, R.id.tv_title));
        // The phone field must still be focusable on the forgot-password screen, so the user can
        // enter a number there.
        assertTrue(modify.findViewById(R.id.et_phone).isFocusable());
    }

    /** Without its permissions the splash waits; once the user allows them it goes on. */
    @Test
    public void splashAsksForItsPermissionsFirst() {
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        shadowOf(app).denyPermissions(asked);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // All four denied permissions are requested in one call. The system permission dialog then
        // shows up as a started activity with the request action.
        assertEquals(4, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // Idling 2 s, longer than the usual 1 s splash delay, shows that the splash screen does
        // not move on while the request is open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).peekNextStartedActivity());

        shadowOf(app).grantPermissions(asked);
        int g = PackageManager.PERMISSION_GRANTED;
        // The test grants the permissions in the shadow and delivers the result by hand with
        // request code 100. Only after that does the 1 s delay lead to login.
        splash.onRequestPermissionsResult(100, asked, new int[]{g, g, g, g});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(LoginActivity.class);
    }
}
