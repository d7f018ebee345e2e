// Stand-in for the Getui push SDK (com.igexin.sdk), a local push channel with no network: the
// declared PushService hands the client id, and any message it is given, to the registered
// GTIntentService.
// com.igexin.sdk.PushService: the push channel's service, which the app declares under its own
// subclass. Started plainly (by PushManager.initialize) it reports the client id; started with a
// PushConsts.KEY_PAYLOAD extra it passes that transmitted message on.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushManager manager = PushManager.getInstance();
        manager.onServiceStarted();
        if (intent != null && intent.hasExtra(PushConsts.KEY_PAYLOAD)) {
            String taskId = intent.getStringExtra(PushConsts.KEY_TASK_ID);
            String messageId = intent.getStringExtra(PushConsts.KEY_MESSAGE_ID);
            manager.deliverMessage(intent.getStringExtra(PushConsts.KEY_APP_ID),
                    taskId != null ? taskId : UUID.randomUUID().toString(),
                    messageId != null ? messageId : UUID.randomUUID().toString(),
                    intent.getByteArrayExtra(PushConsts.KEY_PAYLOAD));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
