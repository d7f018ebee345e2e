/*
 * Turns Hyphenate chat disconnection callbacks into user feedback on the UI thread of the activity
 * given at construction. onDisconnected posts a runnable that matches the error code against a
 * fixed set of values. Each known code writes a log line, and all but 206 also show a toast. Code
 * 206 instead posts EventMessage(116) on EventBus for subscribers to handle. Any other code only
 * logs. onConnected does nothing.
 */
package com.pritalix.auto.impl;

import android.app.Activity;

import com.cy.common.base.EventMessage;
import app.util.Logger;
import com.cy.common.utils.ToastUtils;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.util.NetUtils;

import org.greenrobot.eventbus.EventBus;

public class HXConnectionListener implements EMConnectionListener {
    private Activity mActivity;

    public HXConnectionListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        // The branch work runs through the held activity because toasts are shown from here, so
        // the activity must still be usable when the callback fires.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (error == 207) {
                    Logger.logError("环信---显示帐号已经被移除");
                    ToastUtils.show("帐号已经被移除");
                } else if (error == 206) {
                    Logger.logError("环信---帐号在其他设备登录");
                    // This is the only branch that shows no toast; what happens next depends
                    // entirely on whoever subscribes to event 116.
                    EventBus.getDefault().post(new EventMessage(116));
                } else if (error == 305) {
                    Logger.logError("环信---服务受到限制，帐号禁止使用");
                    ToastUtils.show("服务受到限制，帐号禁止使用");
                } else if (error == 216) {
                    Logger.logError("环信---账号密码改变，无法使用");
                    ToastUtils.show("账号密码改变，无法使用");
                } else if (error == 217) {
                    Logger.logError("环信---其他设备登录，踢掉了此账号");
                    ToastUtils.show("其他设备登录，踢掉了此账号");
                } else {
                    // This is the fallback for every unlisted code: nothing is shown, and only the
                    // log text changes, depending on whether any network is available.
                    if (NetUtils.hasNetwork(mActivity)) {
                        Logger.logError("环信---连接不到聊天服务器");
                    } else {
                        Logger.logError("环信---当前网络不可用，请检查网络设置");
                    }
                }
            }
        });
    }
}
