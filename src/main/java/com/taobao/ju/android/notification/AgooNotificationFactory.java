/*
 * Builds the status-bar notification for a push message and returns null instead of throwing: a
 * null message is logged and skipped, and any Throwable raised while building SystemNotification
 * is logged with its stack trace.
 */
package com.taobao.ju.android.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.notify.BaseNotification;
import com.taobao.ju.android.sdk.util.Logger;

public class AgooNotificationFactory {

    public static BaseNotification createAgooNotification(Context context, AgooMsg msg, PendingIntent contentIntent, PendingIntent delIntent, Intent jsonIntent) {
        BaseNotification notification = null;
        if (msg == null) {
            Logger.i("AgooNotficationFactory", "showPersonalMsg intent==null");
        } else {
            try {
                // Only builds the object; nothing is shown until performNotify is called on the
                // result.
                notification = new SystemNotification(context, msg, contentIntent, delIntent, jsonIntent);
            }catch (Throwable t){
                Logger.e("AgooNotficationFactory", "showSystemMsg is error,e=" + t.toString());
                Logger.e("AgooNotficationFactory", Log.getStackTraceString(t));
            }
        }
        return notification;
    }

}
