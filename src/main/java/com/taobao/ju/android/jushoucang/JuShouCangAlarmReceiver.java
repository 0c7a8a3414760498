/*
 * Handles an alarm for a start time. It returns unless the intent carries a non-zero
 * online_start_time that still has rows in the jushoucang table, then deletes those rows. It then
 * posts a notification whose full-screen intent opens JuShouCangNotifyActivity. Because the rows
 * are deleted first, a repeat alarm for the same time finds none and posts nothing.
 */
package com.taobao.ju.android.jushoucang;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.cache.CollectionDbManager;

public class JuShouCangAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        long onlineStartTime = 0;
        try {
            // A missing extra gives 0, which ends the method below.
            onlineStartTime = intent.getLongExtra("online_start_time", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (onlineStartTime == 0) {
            return;
        }

        // 该开团时间没有收藏时不提醒
        Cursor exsitCursor = CollectionDbManager.getInstance(context).query("jushoucang", new String[]{"ju_id"}, "online_time=" + onlineStartTime, null, null, null, null);
        // Only a cursor with zero rows stops here; a null cursor lets the notification go ahead.
        // Example: two rows with online_time=5000 pass, both are deleted, and one notification
        // posts.
        if (exsitCursor != null) {
            int count = exsitCursor.getCount();
            exsitCursor.close();
            if (count == 0) {
                return;
            }
        }

        // Removes every row for this start time, so later alarms for it stop at the count check.
        CollectionDbManager.getInstance(context).delete("jushoucang", "online_time=" + onlineStartTime, null);

        Intent resultIntent = new Intent();
        resultIntent.setComponent(new ComponentName(context.getPackageName(), JuShouCangNotifyActivity.class.getName()));
        // Request code 0 with FLAG_UPDATE_CURRENT makes each alarm reuse one PendingIntent,
        // updated in place.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String id = "ju_notification";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; the builder is tied to the same id under the same check
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(id, "聚划算通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The result is posted with the fixed id 0, so each alarm replaces any earlier
        // notification still shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle("New mail from ")
                .setContentText("setContextText")
                .setSmallIcon(R.drawable.jhs_icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setFullScreenIntent(resultPendingIntent, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(id);
        }
        // Builds a Notification object from the builder, and passes it to the NotificationManager
        notificationManager.notify(0, builder.build());

    }
}
