// Stand-in for the Getui push SDK (com.igexin.sdk), a local push channel with no network: the
// declared PushService hands the client id, and any message it is given, to the registered
// GTIntentService.
// com.igexin.sdk.message.GTNotificationMessage: a notification shown by the push channel itself.
package com.igexin.sdk.message;

public class GTNotificationMessage extends GTPushMessage {

    public GTNotificationMessage(String appid, String taskId, String messageId, String pkgName, String clientId) {
        super(appid, taskId, messageId, pkgName, clientId);
    }
}
