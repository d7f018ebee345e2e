// Stand-in for the Getui push SDK (com.igexin.sdk), a local push channel with no network: the
// declared PushService hands the client id, and any message it is given, to the registered
// GTIntentService.
// com.igexin.sdk.PushManager: initialize() gives this install its client id (kept in the app's
// preferences) and starts the app's push service; registerPushIntentService() names the service
// that receives the results.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class PushManager {

    private static PushManager instance;

    private Context context;
    private String clientId;
    private Class<? extends GTIntentService> intentServiceClass;
    private boolean serviceStarted;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences preferences = this.context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        clientId = preferences.getString(PushConsts.KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(PushConsts.KEY_CLIENT_ID, clientId).apply();
        }
        intentServiceClass = null;
        serviceStarted = false;
        this.context.startService(new Intent(this.context, userServiceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentServiceClass) {
        intentServiceClass = userIntentServiceClass;
        if (serviceStarted) {
            deliverClientId();
        }
    }

    /**
     * Acknowledges a transmitted message; accepted when the SDK is initialized, both ids are given
     * and the action id is in the custom range 90001-90999.
     */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return clientId != null && !TextUtils.isEmpty(taskid) && !TextUtils.isEmpty(messageid)
                && actionid >= 90001 && actionid <= 90999;
    }

    /** The push service is up: the client id goes to the intent service, if one is registered. */
    void onServiceStarted() {
        if (!serviceStarted) {
            serviceStarted = true;
            if (intentServiceClass != null) {
                deliverClientId();
            }
        }
    }

    private void deliverClientId() {
        Intent intent = new Intent(context, intentServiceClass);
        intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_CLIENTID);
        intent.putExtra(PushConsts.KEY_CLIENT_ID, clientId);
        context.startService(intent);
    }

    /** Hands a transmitted message to the intent service; false when none is registered. */
    boolean deliverMessage(String appId, String taskId, String messageId, byte[] payload) {
        if (intentServiceClass == null) {
            return false;
        }
        Intent intent = new Intent(context, intentServiceClass);
        intent.putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA);
        intent.putExtra(PushConsts.KEY_APP_ID, appId);
        intent.putExtra(PushConsts.KEY_TASK_ID, taskId);
        intent.putExtra(PushConsts.KEY_MESSAGE_ID, messageId);
        intent.putExtra(PushConsts.KEY_CLIENT_ID, clientId);
        intent.putExtra(PushConsts.KEY_PAYLOAD, payload);
        context.startService(intent);
        return true;
    }
}
