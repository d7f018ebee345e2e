// Stand-in for the Getui push SDK (com.igexin.sdk), a local push channel with no network: the
// declared PushService hands the client id, and any message it is given, to the registered
// GTIntentService.
// com.igexin.sdk.message.GTCmdMessage: the result of a command sent to the push channel.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {

    private final int action;

    public GTCmdMessage(String appid, String taskId, String messageId, String pkgName, String clientId, int action) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
