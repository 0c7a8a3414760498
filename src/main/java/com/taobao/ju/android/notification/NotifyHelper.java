package com.taobao.ju.android.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.notify.BaseNotification;
import com.taobao.ju.android.providers.AppHolder;

public class NotifyHelper {

    private static final NotifyHelper sInstance = new NotifyHelper();

    public static NotifyHelper instance() {
        return sInstance;
    }

    public NotificationManager getNotifyManager() {
        return (NotificationManager) AppHolder.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void sendNotify(AgooMsg msg, PendingIntent contentIntent, PendingIntent delIntent, Intent jsonIntent) {
        BaseNotification notification = AgooNotificationFactory.createAgooNotification(
                AppHolder.getApplication(), msg, contentIntent, delIntent, jsonIntent);
        if (notification != null) {
            notification.performNotify();
        }
    }
}
