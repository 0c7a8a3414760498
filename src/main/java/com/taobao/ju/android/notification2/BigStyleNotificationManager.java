/*
 * Posts at most one big-picture notification per server-time day for the item summary held in app
 * state, and can also post one for any message passed to show. tryShow reads a remote switch and
 * the last show time from preferences. It then builds a message from the item summary through
 * buildAgooMsg, which also stores that summary in the juItemSummary field. show builds a standard
 * notification on the calling thread. An AsyncTask then downloads the banner image, adds a custom
 * expanded view and posts the notification. buildMessageBoxIntent reads the field that
 * buildAgooMsg sets, so the item ids it adds come from the most recent tryShow.
 */
package com.taobao.ju.android.notification2;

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
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.ApplicationHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.sdk.util.TimeUtils;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

public class BigStyleNotificationManager {

    private static final String TAG = BigStyleNotificationManager.class.getName();

    /**
     * Set on each buildAgooMsg call and read by buildMessageBoxIntent; because the instance is
     * shared, a direct call to show uses whatever summary the last tryShow stored, or null if
     * tryShow never ran.
     */
    private JuItemSummary juItemSummary;

    private BigStyleNotificationManager() {

    }

    /**
     * The holder class is initialised on first access, so the JVM creates the single instance
     * lazily and only once.
     */
    public static BigStyleNotificationManager getInstance() {
        return InstanceHolder.instance;
    }

    /*
     * check if should show big style push notification
     */
    public void tryShow(Context context) {
        // The feature stays off when the switch has no value.
        boolean isEnable = SwitchConfig2.getInstance().getBoolean("BigStyleNotification", false);
        // 0L is the default when nothing was stored; that falls on a 1970 day, so isSameDay is
        // false and the first show is allowed.
        long bigNotificationShowTime = PrefsUtil.getLong(context, "SP_SETTING",
                "big_style_notification_show_time_pref_key", 0L);

        // The stored time is written only in onPostExecute after a successful post, so if the
        // image fails to load the same day can try again.
        boolean isSameDay = isSameDay(ServerTimeSynchronizer.getLocalServTime(), bigNotificationShowTime);

        AgooMsg agooMsg = buildAgooMsg();

        // msg.text is an empty string when the summary has no name, which blocks the show here as
        // well.
        if (isEnable && !isSameDay && agooMsg != null && agooMsg.exts != null && !TextUtils
                .isEmpty(agooMsg.exts.ju_big_img) && !TextUtils.isEmpty(agooMsg.text)) {
            // Passing false makes buildMessageBoxIntent add ju_id and item_id from the cached
            // summary.
            show(context, agooMsg, false);
        }
    }

    public void show(final Context f, AgooMsg msg, boolean showItemDetail) {
        PendingIntent destinationIntent = buildMessageBoxIntent(f, msg, showItemDetail);
        Intent deleteIntent = createDeleteIntent(msg);
        PendingIntent deletePendingIntent = createDeletePendingIntent(f, deleteIntent);

        String title = msg.title;
        String text = msg.text;
        // With no big image URL, loadBitmap returns null and the task never posts, so nothing
        // appears at all for such a message.
        final String imageUrl = msg.exts == null || TextUtils.isEmpty(msg.exts.ju_big_img) ? null : msg.exts.ju_big_img;

        final NotificationManager notificationMgr = (NotificationManager) f.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looks up the framework's "right_icon" view id by name in the android package;
        // getIdentifier yields 0 when the name is not found.
        final int rightIconId = f.getResources().getIdentifier("right_icon", "id", R.class.getPackage().getName());
        // Expanded layout whose container gets a copy of the collapsed view, with the banner image
        // set on it in the background task.
        final RemoteViews modusRemoteViews = new RemoteViews(f.getPackageName(),
                com.taobao.ju.android.R.layout.jhs_ll_big_notification);

        // Creating a channel that already exists with the same id does not duplicate it, so
        // repeating this on every show is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("ju_notification", "聚划算通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationMgr.createNotificationChannel(channel);
        }

        // PRIORITY_MAX and DEFAULT_ALL govern behaviour before API 26; from then on the channel
        // importance applies instead. The red status-bar icon is used only before Lollipop.
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(f)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(title).setContentText(text)
                .setSmallIcon(
                        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? com.taobao.ju.android.R.drawable.jhs_icon_normal_statusbar_ics_red
                                : com.taobao.ju.android.R.drawable.jhs_icon_normal_statusbar_ics)
                .setContentIntent(destinationIntent)
                .setAutoCancel(true);

        if (Build.VERSION.SDK_INT >= 26) {
            mBuilder.setChannelId("ju_notification");
        }

        if (deleteIntent != null && deletePendingIntent != null) {
            mBuilder.setDeleteIntent(deletePendingIntent);
        }

        // Built on the calling thread; the background task later changes this same Notification
        // object before posting it.
        final android.app.Notification notification = mBuilder.build();
        // From API 24 the builder no longer fills contentView, which the task below changes and copies.
        if (notification.contentView == null && Build.VERSION.SDK_INT >= 24) {
            notification.contentView = android.app.Notification.Builder.recoverBuilder(f, notification).createContentView();
        }

        // doInBackground runs off the main thread so the network fetch does not block;
        // onPostExecute runs on the main thread.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... voids) {
                try {
                    Bitmap bitmap = loadBitmap(imageUrl);
                    if (bitmap != null) {
                        // The icon is hidden before contentView is cloned on the lines below, so
                        // the collapsed view and its copy in the expanded view both carry the
                        // hidden state.
                        notification.contentView.setViewVisibility(rightIconId, View.INVISIBLE);
                        notification.bigContentView = modusRemoteViews;
                        // Clears the container first so it holds exactly one copy of the collapsed
                        // view.
                        notification.bigContentView.removeAllViews(com.taobao.ju.android.R.id.jhs_push_container);
                        notification.bigContentView.addView(com.taobao.ju.android.R.id.jhs_push_container, notification.contentView.clone());
                        notification.bigContentView.setImageViewBitmap(com.taobao.ju.android.R.id.jhs_push_notification_banner, bitmap);

                        return true;
                    }
                } catch(Throwable e) {
                    Logger.e(TAG, e);
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean ret) {
                super.onPostExecute(ret);
                if (ret) {
                    // The fixed id 2 replaces a big-style notification that is still showing
                    // rather than adding a second one.
                    notificationMgr.notify(2, notification);
                    // record big notification show time
                    PrefsUtil.save(f, "SP_SETTING",
                            "big_style_notification_show_time_pref_key", ServerTimeSynchronizer.getLocalServTime());
                }
            }
        }.execute();
    }

    /**
     * Always opens the message-box route with the message serialized under "msg". Only when
     * showItemDetail is false does it add ju_id and item_id from the cached summary, as null
     * strings if there is none. FLAG_CANCEL_CURRENT with request code 0 drops any earlier pending
     * intent, so the new extras take effect.
     */
    private PendingIntent buildMessageBoxIntent(Context context, AgooMsg agooMsg, boolean showItemDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("msg", agooMsg);

        String juId = null;
        String itemId = null;
        if (!showItemDetail) {
            if (juItemSummary != null && juItemSummary.baseinfo != null) {
                itemId = juItemSummary.baseinfo.itemId == null ? null : juItemSummary.baseinfo.itemId;
                juId = juItemSummary.baseinfo.juId == null ? null : juItemSummary.baseinfo.juId;
            }

            bundle.putString("ju_id", juId);
            bundle.putString("item_id", itemId);
        }

        return
                JuNavigator.from(context)
                        .withExtras(bundle)
                        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK)
                        .toPendingUri(Uri.parse("jhs://go/ju/messagebox"), 0, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Create Intent for when notification is deleted.
     */
    private Intent createDeleteIntent(AgooMsg msg) {
        Intent deleteIntent = new Intent("ACTION_AGOO_NOTIFICATION_DELETE");
        deleteIntent.putExtra("msg", msg);

        return deleteIntent;
    }

    /**
     * Create Pending Intent for when notification is deleted.
     */
    private PendingIntent createDeletePendingIntent(Context context, Intent deleteIntent) {
        // Request code 2 with FLAG_UPDATE_CURRENT reuses one pending broadcast; each call
        // overwrites its extras, so only the latest message is delivered on delete.
        return PendingIntent.getBroadcast(context, 2, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Returns null when there is no summary or no baseinfo. In that case juItemSummary still holds
     * the state value, even if it is null.
     */
    private AgooMsg buildAgooMsg() {
        juItemSummary = JuAppState.getInstance(ApplicationHolder.getApplication())
                .getJuItemSummary();
        AgooMsg msg = null;
        if (juItemSummary != null && juItemSummary.baseinfo != null) {
            msg = new AgooMsg();

            AgooMsg.Exts exts = new AgooMsg.Exts();
            exts.ju_big_img = juItemSummary.baseinfo.picUrlNew;
            msg.exts = exts;

            msg.title = "聚划算";
            msg.text = juItemSummary.name != null ? juItemSummary.name.shortName : "";
            msg.sound = "1";
            // Falls back to the generic item-detail route when the summary carries no item URL.
            msg.url = (juItemSummary.extend != null && !TextUtils.isEmpty(juItemSummary.extend.juItemUrl))
                    ? juItemSummary.extend.juItemUrl
                    : "jhs://go/ju/item_detail";
            msg.isRead = false;
            msg.time = TimeUtils.formatTime("yyyy-MM-dd HH:mm:ss", new Date(ServerTimeSynchronizer.getLocalServTime()));

            msg.agooMsgId = "messageId: " + juItemSummary.baseinfo.itemId;
            msg.agooTaskId = "taskId: " + juItemSummary.baseinfo.itemId;
            // Set after every other field, since the hash is taken from toString of the filled-in
            // message.
            msg.id = StringUtils.md5(msg.toString());
        }

        return msg;
    }

    /**
     * Blocking network read, so it is only called from doInBackground. It returns null for an
     * empty URL, for any exception (including a failed cast of the content to InputStream) and for
     * data that BitmapFactory cannot decode.
     */
    private Bitmap loadBitmap(String imageUrl) {
        Bitmap bitmap = null;

        InputStream content = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                content = (InputStream) new URL(imageUrl).getContent();
                bitmap = BitmapFactory.decodeStream(content);
            } catch(Exception e) {
                Logger.e(TAG, e);
            } finally {
                if (content != null) {
                    try {
                        content.close();
                    } catch(Exception e) {
                        Logger.e(TAG, e);
                    }
                }
            }
        }

        return bitmap;
    }

    /**
     * @return true代表同一天，
     * false代表不同天
     */
    private boolean isSameDay(long time1, long time2) {
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(time1);
        int yearNow = calendarNow.get(Calendar.YEAR);
        int dayNow = calendarNow.get(Calendar.DAY_OF_YEAR);

        Calendar calendarBefore = Calendar.getInstance();
        calendarBefore.setTimeInMillis(time2);
        int yearBefore = calendarBefore.get(Calendar.YEAR);
        int dayBefore = calendarBefore.get(Calendar.DAY_OF_YEAR);

        return yearNow == yearBefore && dayNow == dayBefore;
    }

    private static class InstanceHolder {
        static BigStyleNotificationManager instance = new BigStyleNotificationManager();
    }
}
