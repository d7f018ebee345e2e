// Stand-in for the ToastUtils class of the Toast library com.hjq.toast (not served by Maven Central):
// the static members the app calls, showing a plain Android Toast at the set position.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void init(Application app) {
        application = app;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
