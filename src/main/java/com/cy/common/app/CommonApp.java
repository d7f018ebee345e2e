/*
 * Keeps one static reference to the application, set by init, so code without a context can reach
 * it.
 */
package com.cy.common.app;

import android.app.Application;
import android.content.Context;

/**
 * Application 基类，init 之后可在任意处取得应用实例。
 */
public class CommonApp extends Application {

    private static CommonApp instance;

    /**
     * Until init is called, all three getters return null; afterwards they return the same object.
     */
    public static void init(CommonApp app) {
        instance = app;
    }

    public static CommonApp getInstance() {
        return instance;
    }

    public static Application getApplication() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }
}
