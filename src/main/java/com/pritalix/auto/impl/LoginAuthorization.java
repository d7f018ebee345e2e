/*
 * Implements the HTTP layer's Authorization hook: reLogin opens LoginActivity from the stored
 * Application with a session-expired message.
 */
package com.pritalix.auto.impl;

import android.app.Application;

import com.cy.common.http.Authorization;
import com.pritalix.auto.ui.activity.common.LoginActivity;

public class LoginAuthorization implements Authorization {
    private Application application;

    public LoginAuthorization(Application app) {
        this.application = app;
    }


    @Override
    public void reLogin() {
        LoginActivity.start(application, "登录过期，请重新登录");
    }
}
