/*
 * Handles chat SDK disconnects on the held activity's UI thread, logging each cause and showing a
 * toast for most account-level errors. A login on another device posts EventMessage 116 on the
 * default EventBus instead of a toast. Any other code is only logged, with a note on whether the
 * device has a network. onConnected does nothing.
 */
package app.chat;

import android.app.Activity;

import com.cy.common.base.EventMessage;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.NetUtils;

import app.util.Logger;
import com.cy.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ChatConnectionListener implements EMConnectionListener {

    public Activity activity;

    public ChatConnectionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int errorCode) {
        // runOnUiThread runs the block at once when already on the UI thread and queues it
        // otherwise, so the toast is always shown from the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The empty value is never shown, because every branch that leaves it unset
                // returns before the toast.
                String errorStr = "";
                if (errorCode == EMError.USER_REMOVED) {
                    Logger.log("环信---显示帐号已经被移除");
                    errorStr = "帐号已经被移除";
                } else if (errorCode == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    Logger.log("环信---帐号在其他设备登录");
                    // Other code subscribed to EventBus handles code 116, so this path returns and
                    // shows no toast.
                    EventBus.getDefault().post(new EventMessage(116));
                    return;
                } else if (errorCode == EMError.SERVER_SERVICE_RESTRICTED) {
                    Logger.log("环信---服务受到限制，帐号禁止使用");
                    errorStr = "服务受到限制，帐号禁止使用";
                } else if (errorCode == EMError.USER_KICKED_BY_CHANGE_PASSWORD) {
                    errorStr = "账号密码改变，无法使用";
                    Logger.log("环信---账号密码改变，无法使用");
                } else if (errorCode == EMError.USER_KICKED_BY_OTHER_DEVICE) {
                    errorStr = "其他设备登录，踢掉了此账号";
                    Logger.log("环信---其他设备登录，踢掉了此账号");
                } else {
                    if (NetUtils.hasNetwork(activity)) {
                        Logger.log("环信---连接不到聊天服务器");
                    } else {
                        Logger.log("环信---当前网络不可用，请检查网络设置");
                    }
                    // Network and server failures are logged only; the return skips the toast.
                    return;
                }
                ToastUtils.show(errorStr);
            }
        });
    }
}
