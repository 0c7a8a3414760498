/*
 * Posts one Android status-bar notification for a push message, using the notification builder
 * inherited from BaseNotification. performNotify runs showNotification, which fills the builder
 * from the message title and text. It then sets the icons, the tap intent and a vibration pattern,
 * and posts the result through NotifyHelper's manager under a random id. A delete intent is
 * attached only when the five-argument constructor got both a delete intent and a non-null extra
 * intent. Any Throwable during building or posting is logged, and no notification is shown.
 */
package com.taobao.ju.android.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.R;
import com.taobao.ju.android.notify.BaseNotification;
import com.taobao.ju.android.sdk.util.Logger;

public class SystemNotification extends BaseNotification {

    private PendingIntent mContentIntent;
    private PendingIntent mDeleteIntent;
    private static PowerManager.WakeLock sWakeLock = null;
    private Intent mIntent;
    /**
     * Leaves mDeleteIntent and mIntent null, so notifications made this way never get a delete
     * intent.
     */
    public SystemNotification(Context context,AgooMsg msg,PendingIntent pIntent){
        super(context,msg);
        this.mContentIntent = pIntent;
    }

    public SystemNotification(Context context, AgooMsg msg, PendingIntent contentIntent, PendingIntent delIntent, Intent jsonIntent) {
        super(context,msg);
        this.mContentIntent = contentIntent;
        this.mDeleteIntent = delIntent;
        this.mIntent = jsonIntent;
    }

    @Override
    public void performNotify() {
        showNotification();
    }


    private void showNotification() {
        // With no message, nothing is built or posted.
        if(msg != null){
            String title = msg.title;
            String content = msg.text;
            // The ticker repeats the body text rather than the title.
            String tik = msg.text;
            try {
                // A fresh random id for each notification, so a new one normally appears alongside
                // earlier ones rather than replacing them.
                int time = notificationRandom.nextInt();
                // Icon failures are caught here on their own, for example if the launcher drawable
                // is not a BitmapDrawable, so the notification is still posted without them.
                try {
                    Bitmap iconBitmap = ((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.jhs_ic_ju_launcher)).getBitmap();
                    // Below API 21 the red status-bar icon variant is used.
                    if(Build.VERSION.SDK_INT < 21){
                        builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics_red);
                    }else{
                        builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics);
                    }
                    if(iconBitmap != null){
                        builder.setLargeIcon(iconBitmap);
                        Logger.e("SystemNotification", "AgooSystemNotification33333,iconBitmap=" + iconBitmap);
                    }
                }catch (Throwable t){
                    t.printStackTrace();
                }
                // The setLargeIcon in this chain runs last, so it replaces the bitmap set above
                // with one decoded from the same launcher resource.
                builder.setContentTitle(title)
                        .setContentText(content)
                        .setTicker(tik)
                        .setContentIntent(mContentIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                                R.drawable.jhs_ic_ju_launcher))
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_ALL);
                // Applied after setDefaults, adding the vibration pattern from
                // BaseNotification.VIBRATE to the builder.
                setVibrateSound(builder);
                // The delete intent is set only when both the extra intent and the delete intent
                // are present.
                if(mIntent != null){
                    if(mDeleteIntent != null){
                        builder.setDeleteIntent(mDeleteIntent);
                    }
                }
                Notification notification = builder.build();
                // Posting uses the random id chosen above.
                NotifyHelper.instance()
                        .getNotifyManager()
                        .notify(time, notification);
            } catch (Throwable e) {
                Logger.e("SystemNotification", "onNotification error,t=" + e);
                Logger.e("SystemNotification", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public void setVibrateSound(NotificationCompat.Builder builder) {
        builder.setVibrate(BaseNotification.VIBRATE);
    }

}
