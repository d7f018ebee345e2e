// Stand-in for the Getui push SDK (com.igexin.sdk), a local push channel with no network: the
// declared PushService hands the client id, and any message it is given, to the registered
// GTIntentService.
// com.igexin.sdk.GTIntentService: the app's receiver of push results. Each start carries one
// result (PushConsts.CMD_ACTION): GET_CLIENTID calls onReceiveClientId, GET_MSG_DATA calls
// onReceiveMessageData with a GTTransmitMessage.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            switch (intent.getIntExtra(PushConsts.CMD_ACTION, 0)) {
                case PushConsts.GET_CLIENTID:
                    onReceiveClientId(this, intent.getStringExtra(PushConsts.KEY_CLIENT_ID));
                    break;
                case PushConsts.GET_MSG_DATA:
                    onReceiveMessageData(this, new GTTransmitMessage(
                            intent.getStringExtra(PushConsts.KEY_APP_ID),
                            intent.getStringExtra(PushConsts.KEY_TASK_ID),
                            intent.getStringExtra(PushConsts.KEY_MESSAGE_ID),
                            getPackageName(),
                            intent.getStringExtra(PushConsts.KEY_CLIENT_ID),
                            intent.getByteArrayExtra(PushConsts.KEY_PAYLOAD)));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
