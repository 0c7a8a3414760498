/*
 * Decides whether to post a big-picture promotional notification at most once per calendar day,
 * and builds it. tryShow reads a remote switch and the last show time from preferences. It builds
 * a message from the cached JuItemSummary in JuAppConfig and calls show only when the switch is
 * on, the last show was on another day, and the message has an image and text. show assembles the
 * notification with content and delete intents, then hands it to BigStyleNotificationTask. That
 * task downloads the image through loadBitmap off the main thread, posts the notification and
 * records the show time. juItemSummary is state shared between buildMessage, which sets it, and
 * createContentIntent, which reads it.
 */
package com.taobao.ju.android.notification;

import android.R;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.taobao.ju.android.common.JuAppConfig;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DateUtil;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

/**
 *
 * 大图push的管理类，每天最多展示一次
 *
 */
public class BigStyleNotificationManager {

    /**
     * Log tag, also used by BigStyleNotificationTask.
     */
    static final String TAG = BigStyleNotificationManager.class.getName();

    /**
     * Summary cached by the last buildMessage call; createContentIntent reads its ids, so the
     * extras depend on buildMessage having run first.
     */
    private JuItemSummary juItemSummary;

    /**
     * The instance is created through the holder class on first call, and JVM class initialization
     * ensures it is created only once.
     */
    public static BigStyleNotificationManager getInstance() {
        return SingletonHolder.instance;
    }

    public void tryShow(Context context) {
        boolean isOn = SwitchConfig2.getInstance().getBoolean("BigStyleNotification", false);
        // Defaults to 0 when nothing was stored, which falls in 1970, so the very first call never
        // counts as the same day.
        long lastShowTime = PreferenceUtil.getLong(context, "SP_SETTING", "big_style_notification_show_time_pref_key", 0L);
        boolean isSameDay = isSameDay(ServerTimeSynchronizer.getLocalServTime(), lastShowTime);
        AgooMsg msg = buildMessage();
        // The time checked here is written only after the task posts the notification, so a failed
        // image download leaves today open for another attempt.
        if (isOn && !isSameDay && msg != null && msg.exts != null && !TextUtils.isEmpty(msg.exts.ju_big_img) && !TextUtils.isEmpty(msg.text)) { // 限制每天只弹一次
            show(context, msg, false);
        }
    }

    /**
     * setstate is passed to createContentIntent as isMsgCenterShow; when true the ju_id and
     * item_id extras are left out. Nothing is posted here: the task posts the notification after
     * loading the image.
     */
    public void show(Context context, AgooMsg m, boolean setstate) {
        PendingIntent contentIntent = createContentIntent(context, m, setstate);
        Intent deleteIntent = createDeleteIntent(m);
        PendingIntent deletePendingIntent = createDeletePendingIntent(context, deleteIntent);

        String title = m.title;
        String text = m.text;
        String url = null;
        if (m.exts != null && !TextUtils.isEmpty(m.exts.ju_big_img)) {
            url = m.exts.ju_big_img;
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id of the platform's "right_icon" view, resolved by name in the android package; the
        // task hides that view in the collapsed layout once the big image loads.
        final int rightIconId = context.getResources().getIdentifier("right_icon", "id", R.class.getPackage().getName());
        // Expanded layout that the task fills with a copy of the collapsed view plus the banner
        // bitmap.
        RemoteViews views = new RemoteViews(context.getPackageName(), com.taobao.ju.android.R.layout.jhs_ll_big_notification);

        // Notification channels exist from API 26 on; creating a channel whose id already exists
        // does not add a second one, so repeating this on each show keeps a single channel.
        if (Build.VERSION.SDK_INT >= 26) {
            mNotificationManager.createNotificationChannel(new NotificationChannel("ju_notification", "好物汇通知", NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? com.taobao.ju.android.R.drawable.jhs_icon_normal_statusbar_ics_red : com.taobao.ju.android.R.drawable.jhs_icon_normal_statusbar_ics)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("ju_notification");
        }

        if(deleteIntent != null && deletePendingIntent != null) {
            builder.setDeleteIntent(deletePendingIntent);
        }

        Notification notification = builder.build();
        // url may be null, in which case loadBitmap returns null and the task posts nothing.
        new BigStyleNotificationTask(this, url, notification, rightIconId, views, mNotificationManager, context).execute();
    }


    private PendingIntent createContentIntent(Context context, AgooMsg msg, boolean isMsgCenterShow) {
        //点击通知栏 跳转到消息中心
        Bundle extras = new Bundle();
        extras.putSerializable("msg", msg);
        if (!isMsgCenterShow) {
            String juId, itemId;
            if (juItemSummary != null && juItemSummary.baseinfo != null) {
                itemId = juItemSummary.baseinfo.itemId != null ? juItemSummary.baseinfo.itemId : null;
                juId = juItemSummary.baseinfo.juId != null ? juItemSummary.baseinfo.juId : null;
            } else {
                juId = null;
                itemId = null;
            }
            extras.putString("ju_id", juId);
            extras.putString("item_id", itemId);
        }
        return JuNavigator.from(context).withExtras(extras).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).toPendingUri(Uri.parse("jhs://go/ju/messagebox"), 0, 268435456);
    }

    private Intent createDeleteIntent(AgooMsg msg) {
        // Broadcast action carrying the message, sent when the user dismisses the notification.
        Intent deleteIntent = new Intent("ACTION_AGOO_NOTIFICATION_DELETE");
        deleteIntent.putExtra("msg", msg);
        return deleteIntent;
    }

    private PendingIntent createDeletePendingIntent(Context context, Intent deleteIntent) {
        // Request code 2 with FLAG_UPDATE_CURRENT makes every show reuse the same PendingIntent,
        // with its extras replaced by the latest message.
        PendingIntent deletePendingIntent =  PendingIntent.getBroadcast(context, 2, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        return deletePendingIntent;
    }

    /**
     * Returns null when there is no cached summary or baseinfo, which makes tryShow skip showing.
     * Otherwise it fills a message with a fixed title; the text is empty when the name is missing,
     * which tryShow also rejects.
     */
    private AgooMsg buildMessage() {
        JuAppConfig config = JuAppConfig.getInstance(AppContext.getApplication());
        juItemSummary = config.getJuItemSummary();
        if (juItemSummary != null && juItemSummary.baseinfo != null) {
            AgooMsg msg = new AgooMsg();
            msg.exts = new AgooMsg.Exts();
            msg.exts.ju_big_img = juItemSummary.baseinfo.picUrlNew;
            msg.title = "好物汇";
            msg.text = juItemSummary.name != null ? juItemSummary.name.shortName : "";
            msg.sound = "1";
            if (juItemSummary.extend != null && !TextUtils.isEmpty(juItemSummary.extend.juItemUrl)) {
                msg.url = juItemSummary.extend.juItemUrl;
            } else {
                // Fallback route used when the summary carries no item URL.
                msg.url = "jhs://go/ju/item_detail";
            }
            msg.isRead = false;
            msg.time = DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", new Date(ServerTimeSynchronizer.getLocalServTime()));
            msg.agooMsgId = "messageId: " + juItemSummary.baseinfo.itemId;
            msg.agooTaskId = "taskId: " + juItemSummary.baseinfo.itemId;
            // The id is an MD5 of the finished message's string form, so it has to be computed
            // after every other field is set.
            msg.id = StringUtil.md5(msg.toString());
            return msg;
        } else {
            return null;
        }
    }

    /**
     * Package-private so BigStyleNotificationTask can call it from its background thread; it opens
     * a network stream and must not run on the main thread. Returns null for an empty url, for any
     * fetch failure, or for data BitmapFactory cannot decode.
     */
    Bitmap loadBitmap(String url) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            InputStream in = null;
            try {
                URL httpUrl = new URL(url);
                in = (InputStream) httpUrl.getContent();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            } finally {
                // The stream is closed even after a decode failure; a failure to close is only
                // logged.
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ee) {
                        LogUtil.e(TAG, ee);
                    }
                }
            }
        }
        return bitmap;
    }

    /**
     * Both times are read in the device's default time zone, and the result is true only when year
     * and day of year both match; 23:59 and 00:01 on the next day count as different days.
     */
    private boolean isSameDay(long now, long lastShowTime) {
        Calendar calendarNow = Calendar.getInstance();
        Calendar calendarLast = Calendar.getInstance();
        calendarNow.setTimeInMillis(now);
        int nowWeekOfYear = calendarNow.get(Calendar.DAY_OF_YEAR);
        calendarLast.setTimeInMillis(lastShowTime);
        int lastShowWeek = calendarLast.get(Calendar.DAY_OF_YEAR);
        return calendarNow.get(Calendar.YEAR) == calendarLast.get(Calendar.YEAR) && nowWeekOfYear == lastShowWeek;
    }

    /**
     * Private so getInstance is the only way to get the manager.
     */
    private BigStyleNotificationManager() {

    }

    private static class SingletonHolder {
        static BigStyleNotificationManager instance = new BigStyleNotificationManager();
    }
}
