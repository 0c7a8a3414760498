/*
 * Builds and posts an expanded notification for the item summary held in JuAppState, at most once
 * per day, or for any AgooMsg passed in. tryShow checks a remote switch, the saved last-show time,
 * and whether an image and text are present, then calls show. buildMessage fills the itemSummary
 * field that buildContentIntent later reads for the item and ju ids, so those extras reflect
 * whichever summary buildMessage cached last. show assembles the base notification with tap and
 * dismiss intents and hands it to BigImageTask, which downloads the banner through
 * getBitmapFromUrl, posts the notification and stores the show time.
 */
package com.taobao.ju.android.notification;

import android.R;
import android.app.Notification;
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

import com.taobao.ju.android.R2;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.NavRouter;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.DateUtil;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PreferenceHelper;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

public class BigStyleNotifier {
    /**
     * Also used by BigImageTask as its log tag.
     */
    public static final String TAG = BigStyleNotifier.class.getName();

    /**
     * Shared singleton state: set by buildMessage, read by buildContentIntent, possibly null.
     */
    private JuItemSummary itemSummary;

    private BigStyleNotifier() {
    }

    public static BigStyleNotifier getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder defers creating the instance until getInstance first runs; class initialization
     * creates it once, even across threads.
     */
    private static class InstanceHolder {
        static BigStyleNotifier INSTANCE = new BigStyleNotifier();
    }

    public void tryShow(Context context) {
        // The feature stays off when the switch has no value.
        boolean show = SwitchConfig2.getInstance().getBoolean("BigStyleNotification", false);

        // 当天已经提示过
        long showTime = PreferenceHelper.getLong(context, "SP_SETTING", "big_style_notification_show_time_pref_key", 0L);
        // A missing entry reads as 0, the epoch, which is decades in the past, so the first call
        // is never blocked as same-day.
        boolean sameDay = isSameDay(ServerTimeSynchronizer.getLocalServTime(), showTime);

        AgooMsg agooMsg = buildMessage();

        // 没有图片的情况不提示
        if (show && !sameDay && agooMsg != null && agooMsg.exts != null && !TextUtils.isEmpty(agooMsg.exts.ju_big_img) && !TextUtils.isEmpty(agooMsg.text)){
            show(context, agooMsg, false);
        }
    }

    /**
     * 展示通知
     */
    public void show(Context context, AgooMsg agooMsg, boolean forceDispatch) {

        PendingIntent pendingContent = buildContentIntent(context, agooMsg, forceDispatch);
        Intent contentDeleteIntent = buildDeleteIntent(agooMsg);
        PendingIntent pendingDelete = buildPendingBroadcast(context, contentDeleteIntent);
        String title = agooMsg.title;
        String content = agooMsg.text;

        String bigImgUrl = null;
        // An empty image URL goes on as null; getBitmapFromUrl then returns null and BigImageTask
        // posts nothing, so a message with no image never appears.
        if (agooMsg.exts != null && !TextUtils.isEmpty(agooMsg.exts.ju_big_img)) {
            bigImgUrl = agooMsg.exts.ju_big_img;
        }

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Looks up the framework's right_icon id by name in the android package; getIdentifier
        // returns 0 when it is absent.
        int rightIconId = context.getResources().getIdentifier("right_icon", "id", R.class.getPackage().getName());
        RemoteViews bigContentView = new RemoteViews(context.getPackageName(), R2.LayoutRes.jhs_ll_big_notification);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setDefaults(Notification.DEFAULT_ALL).setWhen(
            System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX).setContentTitle(title).setContentText(content).setSmallIcon(
            Build.VERSION.SDK_INT < 21 ? R2.DrawableRes.jhs_icon_normal_statusbar_ics_red : R2.DrawableRes.jhs_icon_normal_statusbar_ics).setContentIntent(
            pendingContent).setAutoCancel(true);

        if (contentDeleteIntent != null && pendingDelete != null) {
            builder.setDeleteIntent(pendingDelete);
        }
        Notification notification = builder.build();

        // Nothing is posted here; BigImageTask posts the notification only after the banner loads.
        new BigImageTask(this, bigImgUrl, notification, rightIconId, bigContentView, nm, context).execute();
    }

    /**
     * 构建 pendingIntent
     */
    private PendingIntent buildContentIntent(Context context, AgooMsg agooMsg, boolean forceDispatch) {

        Bundle params = new Bundle();
        params.putSerializable("msg", agooMsg);

        // With forceDispatch the extras carry only the message; otherwise ju_id and item_id are
        // added from the cached summary, as null when it or its baseinfo is absent.
        if (!forceDispatch) {
            String itemId = null;
            String juid = null;

            if (itemSummary != null && itemSummary.baseinfo != null) {
                itemId = itemSummary.baseinfo.itemId != null ? itemSummary.baseinfo.itemId : null;
                juid = itemSummary.baseinfo.juId != null ? itemSummary.baseinfo.juId : null;
            }
            params.putString("ju_id", juid);
            params.putString("item_id", itemId);
        }

        // Tapping opens the message box route with these extras; the activity flags ask to reuse
        // an existing instance of the target instead of stacking a new one.
        return NavRouter.from(context).withExtras(params).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).toPendingUri(Uri.parse("jhs://go/ju/messagebox"), 0, Intent.FLAG_RECEIVER_FOREGROUND);

    }

    private Intent buildDeleteIntent(AgooMsg agooMsg) {
        Intent delete = new Intent("ACTION_AGOO_NOTIFICATION_DELETE");
        delete.putExtra("msg", agooMsg);
        return delete;
    }

    private PendingIntent buildPendingBroadcast(Context context, Intent broadcast) {
        // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
        // with the newest message.
        return PendingIntent.getBroadcast(context, 2, broadcast, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 构建展示信息
     */
    private AgooMsg buildMessage() {
        AgooMsg agooMsg = null;
        // Returns null when no summary or baseinfo is cached, which makes tryShow skip the
        // notification.
        itemSummary = JuAppState.getInstance(AppContext.getApplication()).getJuItemSummary();

        if (itemSummary != null && itemSummary.baseinfo != null) {
            agooMsg = new AgooMsg();
            agooMsg.exts = new AgooMsg.Exts();
            agooMsg.exts.ju_big_img = itemSummary.baseinfo.picUrlNew;

            agooMsg.title = "聚划算";
            agooMsg.text = itemSummary.name != null ? itemSummary.name.shortName : "";
            agooMsg.sound = "1";

            // Falls back to the generic item detail route when the summary has no item URL.
            if (itemSummary.extend != null && !TextUtils.isEmpty(itemSummary.extend.juItemUrl)) {
                agooMsg.url = itemSummary.extend.juItemUrl;
            } else{
                agooMsg.url = "jhs://go/ju/item_detail";
            }
            agooMsg.isRead = false;
            agooMsg.time = DateUtil.formatTime("yyyy-MM-dd HH:mm:ss", new Date(ServerTimeSynchronizer.getLocalServTime()));
            agooMsg.agooMsgId = "messageId: " + itemSummary.baseinfo.itemId;
            agooMsg.agooTaskId = "taskId: " + itemSummary.baseinfo.itemId;
            // Computed last, so the hash covers whatever toString reports of the fields set above.
            agooMsg.id = StringUtil.md5(agooMsg.toString());
        }
        return agooMsg;
    }

    public Bitmap getBitmapFromUrl(String imgUrl) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {

            // A null or empty URL skips the download and returns null.
            if (!TextUtils.isEmpty(imgUrl)) {
                URL url = new URL(imgUrl);
                // The stream's content is decoded directly; decodeStream returns null for
                // undecodable data, and any exception is logged and also yields null.
                inputStream = (InputStream) url.getContent();
                bitmap = BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        } finally {
            // The stream is closed even when decoding fails; a failed close is only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e2) {
                    Logger.e(TAG, e2);
                }
            }
        }
        return bitmap;

    }

    /**
     * Compares calendar year and day of year in the default time zone; e.g. 23:59 and 00:01 on
     * consecutive days differ, while 00:01 and 23:59 on one date match.
     */
    private boolean isSameDay(long dateAmillis, long dateBmillis) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTimeInMillis(dateAmillis);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTimeInMillis(dateBmillis);

        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
            && calDateA.get(Calendar.DAY_OF_YEAR) == calDateB.get(Calendar.DAY_OF_YEAR);

    }


}
