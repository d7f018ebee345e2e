/*
 * Robolectric tests of changing the signed-in adviser's password from settings. passwordScreen
 * walks from the manager tab to settings and then 修改密码. type fills the code and both password
 * fields and submits. sendCode asks for a captcha and reads the one the fake server texted. The
 * first test changes the password, is sent back to login and checks that only the new password
 * signs in. The second goes through each refused input in turn, then confirms that the server's
 * captcha and stored password are unchanged and that no screen started.
 */
package com.pritalix.auto.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.pritalix.auto.R;
import com.pritalix.auto.ui.activity.common.LoginActivity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.manager.ModifyPasswordActivity;
import com.pritalix.auto.ui.activity.manager.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: changing the password with a texted captcha; the login then checks the new one. */
public class PasswordTest extends ManagerSteps {

    /**
     * The same number managerTab signs in with; the screen shows it, and sentCaptcha looks the
     * captcha up by it.
     */
    static final String MOBILE = "13800000000";

    ModifyPasswordActivity passwordScreen() {
        MainActivity main = managerTab();
        click(main, R.id.iv_setting);
        SettingsActivity settings = next(SettingsActivity.class);
        tap(settings, "修改密码");
        return next(ModifyPasswordActivity.class);
    }

    /**
     * Sets all three fields before tapping 提交, so each call replaces whatever the previous call
     * typed.
     */
    static void type(ModifyPasswordActivity screen, String code, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_pw_new)).setText(password);
        ((EditText) screen.findViewById(R.id.et_pw_confirm)).setText(again);
        tap(screen, "提交");
    }

    String sendCode(ModifyPasswordActivity screen) {
        click(screen, R.id.tv_get_code);
        // Waiting for the toast means the server has handled the request before its captcha is
        // read.
        waitFor(() -> "验证码已发送".equals(toast()));
        return server.sentCaptcha(MOBILE);
    }

    @Test
    public void changeThenSignInWithTheNewPassword() {
        ModifyPasswordActivity screen = passwordScreen();
        // The phone field is filled from the session and cannot take focus.
        assertEquals(MOBILE, text(screen, R.id.et_phone));
        assertFalse(screen.findViewById(R.id.et_phone).isFocusable());
        String code = sendCode(screen);
        type(screen, code, "654321", "654321");
        // A successful change starts another activity. Only then are the toast and the
        // LoginActivity intent checked.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("密码修改成功，请重新登录", toast());
        next(LoginActivity.class);

        // A fresh login screen is built and tried first with the old password. The server now
        // refuses it with 密码错误, and no screen starts.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login, R.id.tv_login);
        waitFor(() -> "密码错误".equals(toast()));
        assertNull(shadowOf(app).peekNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        click(login, R.id.tv_login);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        next(MainActivity.class);
    }

    /** Without the texted code, with another code (the server's check), a short, mismatched or unchanged password, nothing is changed. */
    @Test
    public void refusedInputs() {
        ModifyPasswordActivity screen = passwordScreen();
        // No code has been sent yet, so the screen refuses at once with 请获取验证码 and the toast is
        // read without waiting.
        type(screen, "123456", "654321", "654321");
        assertEquals("请获取验证码", toast());
        String code = sendCode(screen);
        // Any code unlike the texted one will do. The server rejects it, so this toast is awaited.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(screen, wrong, "654321", "654321");
        waitFor(() -> "验证码错误".equals(toast()));
        // The remaining cases are refused on the screen itself, so their toasts are read at once.
        type(screen, "", "654321", "654321");
        assertEquals("请正确输入验证码", toast());
        type(screen, code, "65432", "65432");
        assertEquals("新密码不得少于6位", toast());
        type(screen, code, "654321", "654322");
        assertEquals("两次密码输入不一致", toast());
        type(screen, code, "123456", "123456");
        assertEquals("新密码与旧密码相同，请重新设置", toast());
        // None of the refusals asked for a new captcha or changed the stored password 123456.
        assertEquals(code, server.sentCaptcha(MOBILE));
        assertEquals("123456", server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("password").getAsString());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }
}
