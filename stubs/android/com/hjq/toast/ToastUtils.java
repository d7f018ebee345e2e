// Stand-in for the ToastUtils class of the Toast library com.hjq.toast (not served by Maven Central):
// the two static members the app calls, showing a plain Android Toast at the set position.
package com.hjq.toast;

import android.widget.Toast;

import com.cy.common.app.CommonApp;

public final class ToastUtils {

    private static int gravity = -1;
    private static int xOffset;
    private static int yOffset;

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(CommonApp.getApplication(), text, Toast.LENGTH_SHORT);
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
