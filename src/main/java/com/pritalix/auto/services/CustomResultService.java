/*
 * Receives the push SDK's callbacks and turns pass-through messages into app events and
 * notifications. A message payload is decoded as text, parsed with Gson into a NotiEntity, wrapped
 * in a Bundle and posted on EventBus as event 103. When its type is 5 or more, a local
 * notification is also shown, and tapping it opens a screen chosen by type. The client id callback
 * caches the id, and the other callbacks only log or do nothing.
 */
package com.pritalix.auto.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cy.common.base.EventMessage;
import com.pritalix.auto.R;
import com.pritalix.auto.global.NotiEntity;
import com.pritalix.auto.ui.activity.common.MainActivity;
import com.pritalix.auto.ui.activity.todo.AppointmentMaintenanceActivity;
import com.pritalix.auto.ui.activity.todo.StoreOrderActivity;
import com.pritalix.auto.ui.activity.todo.TodayReservationActivity;
import com.google.gson.JsonParseException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import app.util.CacheUtils;
import app.util.Logger;
import app.notify.NotifyHelper;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * 个推推送结果回调处理
 */
public class CustomResultService extends GTIntentService {

    /**
     * 接收 cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Logger.log("onReceiveClientId -> " + "个推的Cid： = " + clientId);
        // Each new client id overwrites the cached value; code that reads it must use this same
        // key string.
        CacheUtils.put("key_getui_key_id",clientId);

    }

    /**
     * 透传消息,这里处理服务器返回的数据
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // Acknowledges the message to the push SDK for this task and message id with action code
        // 90001. The boolean result is only logged, and a failed call does not stop processing.
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Logger.log("call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Logger.log("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid +
                "\npkg = " + pkg + "\ncid = " + cid);

        if (payload == null) {
            Logger.log("获取到的正确的消息为空！");
        } else {
            // Decodes the bytes with the platform default charset.
            String data = new String(payload);
            Logger.log("获取到的正确的消息= " + data);
            if (!TextUtils.isEmpty(data)) {
                Gson jsonHelper = new Gson();
                try {
                    NotiEntity notiEntity = jsonHelper.fromJson(data, NotiEntity.class);
                    // A null parse result ends handling before any event or notification.
                    if (notiEntity == null) {
                        Logger.log("收到的推送信息为空！");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The same bundle is posted on EventBus and attached to the notification's tap
                    // intent, so both receivers read the entity under this key.
                    bundle.putParcelable("key_getui_message", notiEntity);
                    //发送event bus事件
                    EventBus.getDefault().post(new EventMessage(103, bundle));
                    int type = notiEntity.getType();

                    // Types below 5 produce only the EventBus event. For example, type 3 stops
                    // here, while type 7 goes on to a notification.
                    if (type >= 5) {
                        Intent clickIntent = new Intent();
                        // Types 5 and 8 open MainActivity, 6 opens AppointmentMaintenanceActivity,
                        // 7 opens StoreOrderActivity and 9 opens TodayReservationActivity. A type
                        // of 10 or more matches no case and leaves the intent without a target
                        // class.
                        switch (type) {
                            case 8:
                                clickIntent.setClass(context, MainActivity.class);
                                break;
                            case 7:
                                clickIntent.setClass(context, StoreOrderActivity.class);
                                break;
                            case 5:
                                //首页
                                clickIntent.setClass(context, MainActivity.class);
                                break;
                            case 6:
                                clickIntent.setClass(context, AppointmentMaintenanceActivity.class);
                                break;

                            case 9:
                                clickIntent.setClass(context, TodayReservationActivity.class);
                                break;
                        }
                        // The title and text come straight from the entity, the bundle travels
                        // with the intent, and the time shown is when the message was handled.
                        NotifyHelper.getInstance()
                                .setContentText(notiEntity.getContent())
                                .setTitle(notiEntity.getTitle())
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setIntent(clickIntent, bundle)
                                .setWhen(System.currentTimeMillis())
                                .show();

                    }
                } catch (JsonParseException jsonIOException) {
                    // Only JsonParseException and its subclasses are caught here; malformed JSON
                    // is logged and yields no event or notification.
                    jsonIOException.printStackTrace();
                    Logger.log("个推的json解析失败！");
                }
            } else {
                Logger.log("获取到的个推消息为空！");
            }
        }
    }

    /**
     * cid 离线上线通知
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        Logger.logWithTag("GTIntentService", "个推离线上线消息通知！");
    }

    /**
     * 各种事件处理回执
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Log.d("GTIntentService", "onReceiveCommandResult -> " + gtCmdMessage);
        gtCmdMessage.getAction();
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Logger.logWithTag("GTIntentService", "只有个推通道下发的通知会回调此方法！");

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

}
