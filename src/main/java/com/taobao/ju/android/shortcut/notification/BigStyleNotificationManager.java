/*
 * Shows a big-picture notification promoting the current item summary, with a remote switch and a
 * once-per-calendar-day limit checked by tryShow. tryShow builds an AgooMsg from the summary,
 * which also stores the item in mJuItem; show then reads mJuItem through createContentIntent.
 * Calling order therefore matters: show called on its own uses whatever item was last loaded. show
 * builds the notification on the caller's thread, downloads the banner on an AsyncTask worker, and
 * inserts an expanded RemoteViews. Back on the main thread it posts the notification and records
 * the server-synchronized show time in SharedPreferences.
 */
package com.taobao.ju.android.shortcut.notification;

import android.app.Notification;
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

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.DateConvertUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

public class BigStyleNotificationManager {
    public static final String TAG = BigStyleNotificationManager.class.getName();

    /**
     * Overwritten on every createAgooMsgByJuItem call and read by createContentIntent for the
     * ju_id and item_id extras. It stays null until the first tryShow.
     */
    private JuItemSummary mJuItem;

    /**
     * Initialization-on-demand holder: the instance is created when SingletonHolder is first
     * touched, and JVM class initialization makes that thread-safe.
     */
    public static BigStyleNotificationManager getInstance() {
        return SingletonHolder.instance;
    }

    private BigStyleNotificationManager() {
    }

    public void tryShow(Context context) {
        boolean isSwitchOn = SwitchHolder.getInstance().getBoolean("BigStyleNotification", false);
        // Defaults to 0 when the notification has never been shown. That timestamp falls in 1970,
        // so isInSameDay is false and the first attempt passes.
        long lastShowTime = SharedPreferencesUtil.getLong(context, "SP_SETTING",
                "big_style_notification_show_time_pref_key", 0L);
        // The same server-synchronized clock is used when saving the show time, so the compare and
        // the save share one time base.
        long currentTime = ServerTimeSynchronizer.getLocalServTime();
        boolean isInSameDay = isInSameDay(currentTime, lastShowTime);

        final AgooMsg msg = createAgooMsgByJuItem();

        // The message must have both a banner URL and text. Without a banner, show would never
        // post anything, because the post happens only after a bitmap loads.
        if(isSwitchOn && !isInSameDay
                && msg != null && msg.exts != null && !TextUtils.isEmpty(msg.exts.ju_big_img)
                && !TextUtils.isEmpty(msg.text)){
            // Passing false makes the tap intent carry the item's ju_id and item_id.
            show(context, msg, false);
        }
    }


    public void show(final Context context, final AgooMsg msg, boolean noticePageOnClick) {
        final PendingIntent contentIntent = createContentIntent(context, msg, noticePageOnClick);
        Intent deleteIntent = createDeleteIntent(msg);
        PendingIntent deletePendingIntent = createDeletePendingIntent(context, deleteIntent);

        String contentTitle = msg.title;
        String contentText = msg.text;
        String bigImgUrl = null;
        if (msg.exts != null && !TextUtils.isEmpty(msg.exts.ju_big_img)) {
            bigImgUrl = msg.exts.ju_big_img;
        }
        final String imageUrl = bigImgUrl;

        final NotificationManager mNotifyMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Resolves the framework's internal "right_icon" view id at runtime; getIdentifier returns
        // 0 if the platform has no such id.
        final int smallIconViewId = context.getResources().getIdentifier("right_icon", "id", android.R.class.getPackage()
                .getName());

        final RemoteViews parent = new RemoteViews(context.getPackageName(), R.layout.jhs_ll_big_notification);

        // Pre-Lollipop devices get the red status-bar icon; later versions use the other drawable.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setDefaults(
                Notification.DEFAULT_ALL).setWhen(System.currentTimeMillis()).setPriority(
                NotificationCompat.PRIORITY_MAX).setContentTitle(contentTitle).setContentText(contentText).setSmallIcon(
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) ? R.drawable.jhs_icon_normal_statusbar_ics_red
                        : R.drawable.jhs_icon_normal_statusbar_ics).setContentIntent(contentIntent).setAutoCancel(true);

        if (deleteIntent != null && deletePendingIntent != null) {
            builder.setDeleteIntent(deletePendingIntent);
        }

        // The notification is built here but not yet posted; the worker thread below mutates its
        // RemoteViews before onPostExecute posts it.
        final Notification notification = builder.build();

        // doInBackground runs the network download off the main thread. onPostExecute runs on the
        // main thread with its result.
        new AsyncTask<Void, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Void... params) {
                try {
                    Bitmap bitmap = getBitmapFromUrl(imageUrl);

                    if (bitmap != null) {
                        // Hides the small icon in the collapsed view before that view is cloned
                        // into the expanded layout. Any throwable in this block is logged and
                        // yields false, so nothing is posted.
                        notification.contentView.setViewVisibility(smallIconViewId, View.INVISIBLE);
                        notification.bigContentView = parent;
                        // Clears the container before adding the cloned collapsed view, so it
                        // holds exactly one copy above the banner image.
                        notification.bigContentView.removeAllViews(R.id.jhs_push_container);
                        notification.bigContentView.addView(R.id.jhs_push_container, notification.contentView.clone());
                        notification.bigContentView.setImageViewBitmap(R.id.jhs_push_notification_banner, bitmap);
                        return true;
                    }
                } catch (Throwable e) {
                    JuLog.e(TAG, e);
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                if (aBoolean) {
                    // Posted only when the bitmap loaded; there is no plain-text fallback. The
                    // fixed id 2 makes each post replace the previous one from this class.
                    mNotifyMgr.notify(2, notification);
                    // Saved only after a successful post, so a failed download lets tryShow retry
                    // on the same day.
                    SharedPreferencesUtil.save(context, "SP_SETTING",
                            "big_style_notification_show_time_pref_key", ServerTimeSynchronizer.getLocalServTime());
                }
            }
        }.execute();
    }


    private PendingIntent createContentIntent(Context context, AgooMsg msg, boolean noticePageOnClick) {
        Bundle bundle = new Bundle();
        // The whole message travels under "msg" in both tap modes; the item ids are added only
        // when noticePageOnClick is false.
        bundle.putSerializable("msg", msg);
        if (!noticePageOnClick) {
            String juId = null;
            String itemId = null;
            if (mJuItem != null && mJuItem.baseinfo != null) {
                if (mJuItem.baseinfo.itemId != null) {
                    itemId = mJuItem.baseinfo.itemId;
                }
                if (mJuItem.baseinfo.juId != null) {
                    juId = mJuItem.baseinfo.juId;
                }
            }
            bundle.putString("ju_id",juId);
            bundle.putString("item_id", itemId);
        }

        // Always opens the message box URI. FLAG_CANCEL_CURRENT with request code 0 replaces any
        // earlier pending intent, so the newest extras apply.
        PendingIntent contentIntent = JuNav.from(context).withExtras(bundle).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).toPendingUri(Uri.parse("jhs://go/ju/messagebox"), 0,
                PendingIntent.FLAG_CANCEL_CURRENT);
        return contentIntent;
    }

    private Intent createDeleteIntent(AgooMsg msg) {
        // Fired when the user dismisses the notification, carrying the same message object.
        Intent deleteIntent = new Intent("ACTION_AGOO_NOTIFICATION_DELETE");
        deleteIntent.putExtra("msg", msg);
        return deleteIntent;
    }

    private PendingIntent createDeletePendingIntent(Context context, Intent deleteIntent) {
        // Request code 2 with FLAG_UPDATE_CURRENT reuses an existing pending intent but replaces
        // its "msg" extra with this one.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 2, deleteIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return deletePendingIntent;
    }

    private AgooMsg createAgooMsgByJuItem() {
        // Refreshes the shared mJuItem on every call. A null summary or baseinfo yields a null
        // message, which tryShow rejects.
        mJuItem = Ju.getInstance(Global.getApplication()).getJuItemSummary();
        AgooMsg msg = null;
        if (mJuItem != null && mJuItem.baseinfo != null) {
            msg = new AgooMsg();
            msg.exts = new AgooMsg.Exts();
            msg.exts.ju_big_img = mJuItem.baseinfo.picUrlNew;
            msg.title = "聚划算";
            // A missing name gives empty text, which tryShow then treats as not showable.
            msg.text = mJuItem.name != null ? mJuItem.name.shortName : "";
            msg.sound = "1";

            if (mJuItem.extend != null && !TextUtils.isEmpty(mJuItem.extend.juItemUrl)) {
                msg.url = mJuItem.extend.juItemUrl;
            } else {
                // Fallback target used when the item carries no detail URL of its own.
                String urlPrefix = "jhs://go/ju/item_detail";
                msg.url = urlPrefix;
            }
            msg.isRead = false;
            msg.time = DateConvertUtil.formatTime("yyyy-MM-dd HH:mm:ss", new Date(
                    ServerTimeSynchronizer.getLocalServTime()));
            // Both ids embed the item id; for example, itemId "123" gives "messageId: 123" and
            // "taskId: 123".
            msg.agooMsgId = "messageId: " + mJuItem.baseinfo.itemId;
            msg.agooTaskId = "taskId: " + mJuItem.baseinfo.itemId;
            // Computed last because it hashes msg.toString(), which may depend on the fields set
            // above.
            msg.id = StringUtil.md5(msg.toString());
        }
        return msg;
    }

    /**
     * Blocking network call, so it must run off the main thread; show calls it from
     * doInBackground. An empty URL returns null without any I/O.
     */
    public Bitmap getBitmapFromUrl(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl))
            return null;
        Bitmap bitmap = null;
        InputStream in = null;

        try {
            in = (InputStream)new URL(imageUrl).getContent();
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            JuLog.e(TAG, e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e1) {
                JuLog.e(TAG, e1);
            }
        }
        return bitmap;
    }

    /**
     * Compares year and day-of-year in the device's default time zone. For example, t2 = 0 falls
     * in 1970, so the result is false for any current time.
     */
    private boolean isInSameDay(long t1, long t2) {
        final Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(t1);

        final Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(t2);

        final int day1 = c1.get(Calendar.DAY_OF_YEAR);
        final int day2 = c2.get(Calendar.DAY_OF_YEAR);

        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && day1 == day2;
    }


    private static class SingletonHolder {
        static BigStyleNotificationManager instance = new BigStyleNotificationManager();
    }
}
