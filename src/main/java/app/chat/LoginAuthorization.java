/*
 * Implements the HTTP layer's Authorization hook: reLogin() opens LoginActivity from the stored
 * Application and passes a session-expired message.
 */
package app.chat;

import android.app.Application;

import com.cy.common.http.Authorization;
import com.pritalix.auto.ui.activity.common.LoginActivity;

/**
 * Api授权
 */
public class LoginAuthorization implements Authorization {

    public Application application;

    public LoginAuthorization(Application application) {
        this.application = application;
    }

    @Override
    public void reLogin() {
        LoginActivity.start(application, "登录过期，请重新登录");
    }

}
