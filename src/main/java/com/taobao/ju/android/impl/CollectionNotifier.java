/*
 * Routes incoming system intents by action string: splash image download, a favorites launch
 * notification, silent push handling, tracking for silent downloads, and tracking session
 * properties. For the notification it queries the local favorites table for rows matching the
 * intent's online start time. It saves a message, posts a notification that opens either one
 * item's detail page (one row) or the favorites list (several rows), then deletes those rows. The
 * context field is stored by processExtra before any branch runs, and showCollectionNotification
 * reads it, so that method depends on being reached through processExtra. Every branch except the
 * silent-download one catches and logs its exceptions instead of propagating them.
 */
package com.taobao.ju.android.impl;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.cache.CollectionDbManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IIntentServiceProcessor;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.ju.android.utils.SilentMsgUtils;
import com.taobao.ju.android.utils.TimeFormaterUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.Implementation;

/**
 * 系统级intent 处理代理实现
 */
@Implementation
public class CollectionNotifier implements IIntentServiceProcessor {

    private static final String TAG = CollectionNotifier.class.getSimpleName();

    /**
     * Written on every processExtra call that has an action, and read later by
     * showCollectionNotification rather than being passed to it.
     */
    private Context context;

    @Override
    public void processExtra(Context context, Intent intent) {
        // A null intent or a null action returns before the context is stored.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        this.context = context;
        if ("ACTION_JU_UPDATE_SPLASH".equals(intent.getAction())) {
            try {
                SplashManager.getInstance().downloadSplashImageSync();
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        } else if ("ju_shoucang_notify".equals(intent.getAction())) {
            try {
                // A missing extra yields 0, which showCollectionNotification treats as nothing to
                // notify.
                long onlineTime = intent.getLongExtra("online_start_time", 0L);
                showCollectionNotification(onlineTime);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        } else if ("slient_push".equals(intent.getAction())) {
            try {
                // If the extra is not an AgooMsg, the ClassCastException is caught and logged
                // below.
                AgooMsg agooMsg = (AgooMsg) intent.getSerializableExtra("data");
                SilentMsgUtils.handleSlientMsg(context, agooMsg);
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        } else if ("silent_download_ut".equals(intent.getAction())) {
            // This branch has no try block, and missing extras reach the tracker and the log as
            // null.
            String url = intent.getStringExtra(ParamType.PARAM_URL.getName());
            String action = intent.getStringExtra(ParamType.PARAM_ACTION.getName());
            String title = intent.getStringExtra(ParamType.PARAM_TITLE.getName());
            UserTrack.ext(TrackBuilder.make(UTCtrlParam.SLIENT_DOWNLOAD)
                    .add(ParamType.PARAM_ACTION.getName(), action)
                    .add(ParamType.PARAM_TITLE.getName(), title)
                    .add(ParamType.PARAM_URL.getName(), url));

            LogUtil.w("silentDownload", "ut for silentDownload , action:" + action + " ,title:" + title + " ,url:" + url);
        } else if ("ut_point".equals(intent.getAction())) {
            try {
                AgooMsg agooMsg = (AgooMsg) intent.getSerializableExtra("data");
                // Session properties are only updated when both the message and its exts are
                // present.
                if (agooMsg != null && agooMsg.exts != null) {
                    UserTrack.updateSessionProperties(agooMsg.exts.getUTStatisticsAsMap());
                }
            } catch (Exception e) {
                LogUtil.e(TAG, e);
            }
        }
    }


    /**
     * 获取收藏内容，并且显示通知信息
     */
    private void showCollectionNotification(long onlineTime) {
        // Zero is the default for a missing extra, so no query is made.
        if (onlineTime == 0) {
            return;
        }
        String action = "jhs://go/ju/item_detail?";
        String table = "jushoucang";//表名称
        String[] columns = {"ju_id",
                "item_id",
                "short_name"};//要查询表中的哪些字段,如果为null,则查所有字段
        // The selection is built by concatenation, but it holds only the digits of a long, for
        // example "online_time=1500000000000".
        String selection = "online_time=" + onlineTime;//查询条件,如果为""或者为null,则查全部
        String[] selectionArgs = null;//查询条件中的占位值,按顺序防置
        String groupBy = null;//分组
        String having = null;//过滤条件
        String orderBy = null;//排序字段 asc,desc


        Cursor cursor = CollectionDbManager.getInstance(context).query(table,
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy);

        // A null cursor means nothing to show, and the method returns without posting.
        if (cursor == null) {
            return;
        }

        String content;
        long juId = 0, itemId = 0;

        String time = TimeFormaterUtil.formatStartTime(onlineTime);
        int count = cursor.getCount();
        // Integer division buckets the time, for example 1500000000000 / 10000 = 150000000. Two
        // times that differ by less than 10000 can map to the same id, and nm.notify then replaces
        // the earlier notification.
        int notifyId = (int) (onlineTime / 10000);
        // No matching rows means no message, no notification and no deletion.
        if (count == 0) {
            return;
        } else if (count == 1) {
            //如果数据库中只有一条数据，则打开商品详情页面
            cursor.moveToFirst();
            // The three columns requested above are the only ones read here.
            juId = cursor.getLong(cursor.getColumnIndex("ju_id"));
            itemId = cursor.getLong(cursor.getColumnIndex("item_id"));

            content = cursor.getString(cursor.getColumnIndex("short_name"));
            action += ParamType.PARAM_JU_ID.getName() + "=" + juId + "&" + ParamType.PARAM_ITEM_ID.getName() + "=" + itemId;

        } else {
            //如果数据库中有多条数据，则打开收藏页面
            content = count + "件商品即将开团,快去看看吧。";
            // In the multi-row case juId and itemId stay 0, and those zeros are still put into the
            // full-screen intent below.
            action = "jhs://go/ju/collection?" + ParamType.PARAM_TIME.getName() + "=" + onlineTime;
        }
        if (cursor != null) {
            cursor.close();
        }

        // The message id equals the notification id, so the saved message and the posted
        // notification share one key.
        AgooMsg msg = new AgooMsg();
        msg.id = String.valueOf(notifyId);
        msg.isRead = false;
        msg.title = time;
        msg.text = content;
        msg.url = action;

        // The message is saved before the notification is built, so it stays stored even if
        // posting fails later.
        MessageManager.saveMsg(context, msg);

        Uri uri = null;
        try {
            uri = Uri.parse("jhs://go/ju/collection_notify");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri != null) {
            Intent jhsIntent = new Intent(Intent.ACTION_VIEW, uri);
            jhsIntent.putExtra("online_start_time", onlineTime);
            jhsIntent.putExtra("content", content);
            jhsIntent.putExtra("notification_id", notifyId);
            jhsIntent.putExtra("count", count);
            jhsIntent.putExtra("ju_id", juId);
            jhsIntent.putExtra("item_id", itemId);
            jhsIntent.putExtra("msg", msg);
            jhsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The full-screen PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT. Extras do not count
            // for PendingIntent matching, so a later call with the same data URI overwrites the
            // extras of an earlier live notification's intent.
            PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 0, jhsIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // The click intent differs from the full-screen intent: it targets the detail page or
            // the favorites page directly, and it passes the ids as strings.
            Intent notificationClickIntent = new Intent(Intent.ACTION_VIEW);
            if (count == 1) {
                uri = Uri.parse("jhs://go/ju/item_detail");
                notificationClickIntent.setData(uri);
                notificationClickIntent.putExtra(ParamType.PARAM_JU_ID.getName(), "" + juId);
                notificationClickIntent.putExtra(ParamType.PARAM_ITEM_ID.getName(), "" + itemId);
            } else {
                Bundle b = new Bundle();
                b.putLong("online_start_time", onlineTime);
                uri = Uri.parse("jhs://go/ju/collection");
                notificationClickIntent.setData(uri);
                notificationClickIntent.putExtras(b);
            }
            notificationClickIntent.putExtra("msg", msg);
            notificationClickIntent.putExtra("shou_cang_enter_from_notification", true);
            // Using notifyId as the request code keeps click intents for different ids apart. A
            // repeat with the same id replaces the earlier extras through FLAG_UPDATE_CURRENT.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, notificationClickIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // 创建Notification管理器
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // From Android O onward a notification needs a channel, so the channel is created
            // before posting and its id is set on the builder below.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel =new NotificationChannel("ju_notification","聚划算通知",NotificationManager.IMPORTANCE_DEFAULT);
                nm.createNotificationChannel(channel);
            }
            //构建notification对象
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(time)
                    .setContentText(content)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.jhs_notification_big_icon))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setFullScreenIntent(fullScreenIntent, true)
                    .setAutoCancel(true);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                builder.setChannelId("ju_notification");
            }
            // Before API 21 a different, red status bar icon is used.
            if (Build.VERSION.SDK_INT < 21) {
                builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics_red);
            } else {
                builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics);
            }
            Notification notification = builder.build();
            // Plain assignment replaces the flags produced by build() with FLAG_AUTO_CANCEL alone.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            //发出通知
            nm.notify(notifyId, notification);

            // Rows are deleted only after the notification is posted, so the same online time does
            // not produce a second notification.
            int deleteRow = CollectionDbManager.getInstance(context).delete("jushoucang", "online_time=" + onlineTime, null);
            LogUtil.d(TAG, "delete count is " + deleteRow);
        }
    }

}
