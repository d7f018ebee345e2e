/*
 * Shows toasts through three paths. show uses a third-party toast library placed at the bottom
 * with an 80dp offset and skips empty text. showLong reuses one shared platform Toast built on the
 * application context. show(int) goes to blankj's short toast.
 */
package com.cy.common.utils;

import app.util.CommonUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.cy.common.app.CommonApp;

public class ToastUtils {
    private static Toast mToast;

    public static void showToast(Context context, String msg) {
        show(msg);
    }

    /**
     * Cancels only the shared toast created by showLong; toasts from show are not held here.
     */
    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    /**
     * toast 拦截
     *
     * @param msg
     */
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        //重置位置
        com.hjq.toast.ToastUtils.setGravity(Gravity.BOTTOM, 0, CommonUtils.dpToPx(80f));
        com.hjq.toast.ToastUtils.show(msg);
    }

    public static void showLong(String msg) {
        if (mToast == null) {
            mToast = Toast.makeText(CommonApp.getApplication(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    public static void show(int msg) {
        com.blankj.utilcode.util.ToastUtils.showShort(msg);
    }
}
