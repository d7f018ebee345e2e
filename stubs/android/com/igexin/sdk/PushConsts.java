// Stand-in for the Getui push SDK (com.igexin.sdk), a local push channel with no network: the
// declared PushService hands the client id, and any message it is given, to the registered
// GTIntentService.
// com.igexin.sdk.PushConsts: the action codes and Intent extras with which PushService hands work
// to the GTIntentService. A transmitted message reaches the app when PushService (the app's
// declared subclass) is started with KEY_PAYLOAD (and optionally KEY_TASK_ID, KEY_MESSAGE_ID).
package com.igexin.sdk;

public class PushConsts {
    public static final String CMD_ACTION = "action";
    public static final int GET_MSG_DATA = 10001;
    public static final int GET_CLIENTID = 10002;

    public static final String KEY_CLIENT_ID = "clientid";
    public static final String KEY_APP_ID = "appid";
    public static final String KEY_TASK_ID = "taskid";
    public static final String KEY_MESSAGE_ID = "messageid";
    public static final String KEY_PAYLOAD = "payload";
}
