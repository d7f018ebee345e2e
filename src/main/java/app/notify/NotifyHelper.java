/*
 * Singleton that builds and posts app notifications through one shared NotificationCompat.Builder.
 * getInstance resolves the application context and constructs the helper. Its constructor gets the
 * NotificationManager and then calls initBuilder, which registers a high-importance channel on
 * Android O and later and sets sound, vibration, lights and public visibility. Callers chain the
 * set methods, which skip empty or non-positive values, and finish with show, which posts under a
 * fixed id.
 */
package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.cy.common.app.CommonApp;
import com.pritalix.auto.global.App;

import app.util.Logger;

/**
 * 通知工具类
 */
public class NotifyHelper {

    public static NotifyHelper instance;
    public static String channelId = "yiqifengtain";
    /**
     * Static and shared by every instance; getInstance sets it, and the builder and the
     * PendingIntent read it.
     */
    public static Context appContext;
    public NotificationManager manager;
    public NotificationCompat.Builder builder;

    public NotifyHelper() {
        getManager();
    }

    /**
     * The context is resolved before the helper is built, because getManager in the constructor
     * needs appContext.
     */
    public static synchronized NotifyHelper getInstance() {
        if (appContext == null) {
            App.getInstance();
            appContext = CommonApp.getContext();
        }

        if (instance == null) {
            instance = new NotifyHelper();
        }
        return instance;
    }

    /**
     * 初始化
     */
    public final synchronized void initBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "丰享汇助手", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
        }
        // The builder is created only once; later calls keep the existing builder and its earlier
        // settings.
        if (appContext != null && builder == null) {
            builder = new NotificationCompat.Builder(appContext, channelId);
            //设置提示音、震动设置，VIBRATE：震动、LIGHTS：闪光、SOUND提示音
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
            // setDefaults replaces the flags instead of adding to them, so only this combined call
            // takes effect.
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);

            builder.setPriority(NotificationCompat.PRIORITY_MAX);
            // The public version is a snapshot of the builder at this point, taken before any
            // title or text is set.
            builder.setPublicVersion(builder.build());
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }
    }

    /**
     * 获取NotificationManager
     */
    public final synchronized NotificationManager getManager() {
        if (manager == null && appContext != null) {
            manager = ((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE));
            initBuilder();
        } else {
            throw new NullPointerException("获取NotificationManager管理器失败！");
        }

        return manager;
    }

    /**
     * 设置pendingIntent,对于启动型的通知，这是必须的
     */
    public NotifyHelper setIntent(Intent intent, Bundle bundle) {
        if (intent != null) {
            if (builder != null) {
                intent.putExtras(bundle);
                // Request code 1 with FLAG_CANCEL_CURRENT means each call cancels the previous
                // PendingIntent, so only the latest intent and its extras can be launched.
                PendingIntent pendingIntent = PendingIntent.getActivity(appContext, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                builder.setContentIntent(pendingIntent);
                builder.setAutoCancel(true);
                builder.setFullScreenIntent(pendingIntent, true);
            }
        } else {
            Logger.logError("pushNotification指定的额Activity为空！");
        }

        // Every setter returns the static instance that getInstance set, not this.
        return instance;
    }

    /**
     * 设置通知栏标题
     */
    public NotifyHelper setTitle(String title) {
        if (builder != null && !TextUtils.isEmpty(title)) {
            builder.setContentTitle(title);
        }

        return instance;
    }

    /**
     * 设置通知的图标
     */
    public NotifyHelper setSmallIcon(int resId) {
        // A resource id of 0 or below is ignored, which leaves any earlier icon in place.
        if (builder != null && resId > 0) {
            builder.setSmallIcon(resId);
        }
        return instance;
    }

    /**
     * 设置通知内容
     */
    public NotifyHelper setContentText(String content) {
        if (builder != null && !TextUtils.isEmpty(content)) {
            builder.setContentText(content);
        }
        return instance;
    }

    public NotifyHelper setWhen(long when) {
        if (builder != null && when > 0) {
            builder.setWhen(when);
        }
        return instance;
    }

    public void show() {
        if (manager != null) {
            // Because the id is fixed at 18, each show replaces the previous notification from
            // this helper instead of adding another.
            manager.notify(18, builder.build());
        }
    }
}
