/*
 * Robolectric tests of how a session ends. In the first, a stored token the server rejects sends
 * the splash screen to login, with an expiry toast and the token emptied. In the second, logging
 * out from settings finishes the main screen and signs the chat client out, and the next start
 * also opens login. Both use the inherited helpers and test server.
 */
package com.pritalix.auto.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.chat.EMClient;
import com.pritalix.auto.AppTest;
import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.LoginActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.common.SplashActivity;
import com.pritalix.auto.ui.activity.manager.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class SessionTest extends AppTest {

    /** A token the server never issued (an old session): the first request gets 401 and the user is sent to log in. */
    @Test
    public void expiredSessionReturnsToLogin() {
        SPUtils.getInstance().put("token", "token-from-before-a-restart");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen starts nothing until the rejected request returns, so the test polls
        // for a started activity instead of idling for a fixed time.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        next(LoginActivity.class);
        assertEquals("登录过期，请重新登录", toast());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void logoutReturnsToLoginAndTheNextStartToo() {
        MainActivity main = signIn("13800000000");
        // Waiting for the chat login first means the null check after logout cannot pass just
        // because the chat client never signed in.
        waitFor(() -> EMClient.getInstance().getCurrentUser() != null);
        click(main, R.id.tv_manager);
        click(main, R.id.iv_setting);
        SettingsActivity settings = next(SettingsActivity.class);
        settings.logout(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertNull(EMClient.getInstance().getCurrentUser());
        next(LoginActivity.class);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen opens its next screen only after 1 s, so idling that long is needed
        // before login is expected again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        next(LoginActivity.class);
    }
}
