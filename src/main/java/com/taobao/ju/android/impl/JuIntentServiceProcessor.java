/*
 * Dispatches intents handed over by a background service according to their action string. The
 * handled actions are a splash download, a notification when collected items go on sale, silent
 * push handling, silent-download tracking and UT session updates; any other action is ignored.
 * processExtra stores the context in a field that notifyCollectionStart reads afterward. That
 * method queries the "jushoucang" table for the given start time, saves a message, posts a
 * notification and then deletes the matched rows.
 */
package com.taobao.ju.android.impl;

import static com.taobao.ju.android.common.global.ParamType.PARAM_ACTION;
import static com.taobao.ju.android.common.global.ParamType.PARAM_ITEM_ID;
import static com.taobao.ju.android.common.global.ParamType.PARAM_JU_ID;
import static com.taobao.ju.android.common.global.ParamType.PARAM_TIME;
import static com.taobao.ju.android.common.global.ParamType.PARAM_TITLE;
import static com.taobao.ju.android.common.global.ParamType.PARAM_URL;

import android.app.Notification;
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
import com.taobao.ju.android.common.database.UserCollectDatabaseManager;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IIntentServiceProcessor;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.ju.android.utils.MiscDataUtils;
import com.taobao.ju.android.utils.TimeFormaterUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.Implementation;

/**
 * 处理后台服务转交的Intent action
 */
@Implementation
public class JuIntentServiceProcessor implements IIntentServiceProcessor {

    private static final String logTag = JuIntentServiceProcessor.class.getSimpleName();
    /**
     * Set by processExtra before any branch runs; notifyCollectionStart depends on it, so it is
     * meaningful only after a call with a non-null action.
     */
    private Context context;

    @Override
    public void processExtra(Context context, Intent intent) {
        // A null intent or action does nothing and leaves the stored context unchanged.
        if (intent != null && intent.getAction() != null) {
            this.context = context;
            if ("ACTION_JU_UPDATE_SPLASH".equals(intent.getAction())) {
                try {
                    SplashManager.getInstance().downloadSplashImageSync();
                } catch (Exception e) {
                    Logger.e(logTag, e);
                }
            } else if ("ju_shoucang_notify".equals(intent.getAction())) {
                try {
                    // The default of 0 marks a missing extra; notifyCollectionStart treats 0 as
                    // nothing to do.
                    long onlineStartTime = intent.getLongExtra("online_start_time", 0L);
                    notifyCollectionStart(onlineStartTime);
                } catch (Exception e) {
                    Logger.e(logTag, e);
                }
            } else if ("slient_push".equals(intent.getAction())) {
                try {
                    // An extra that is not an AgooMsg throws a ClassCastException, which is caught
                    // and logged; a null extra is passed on as is.
                    AgooMsg agooMsg = (AgooMsg) intent.getSerializableExtra("data");
                    MiscDataUtils.handleSlientMsg(context, agooMsg);
                } catch (Exception e) {
                    Logger.e(logTag, e);
                }
            } else if ("silent_download_ut".equals(intent.getAction())) {
                // This branch has no try/catch, and any missing extra is passed as null to
                // tracking and the log.
                String url = intent.getStringExtra(PARAM_URL.name);
                String action = intent.getStringExtra(PARAM_ACTION.name);
                String title = intent.getStringExtra(PARAM_TITLE.name);
                UserTrackHelper.ext(TrackBuilder.make(UTCtrlParam.SLIENT_DOWNLOAD)
                        .add(PARAM_ACTION.name, action)
                        .add(PARAM_TITLE.name, title)
                        .add(PARAM_URL.name, url)
                );
                Logger.w("silentDownload", "ut for silentDownload , action:" + action + " ,title:" + title + " ,url:" + url);
            } else if ("ut_point".equals(intent.getAction())) {
                try {
                    AgooMsg agooMsg = (AgooMsg) intent.getSerializableExtra("data");
                    // The session is updated only when the message and its exts are both present.
                    if (null != agooMsg
                            && null != agooMsg.exts) {
                        UserTrackHelper.updateSessionProperties(agooMsg.exts.getUTStatisticsAsMap());
                    }
                } catch (Exception e) {
                    Logger.e(logTag, e);
                }
            }
        }
    }

    /**
     * Builds and posts one notification for all collected items whose online_time equals
     * onlineStartTime, then removes those rows so they are not announced again.
     */
    private void notifyCollectionStart(long onlineStartTime) {
        if (onlineStartTime != 0L) {
            String title = null;
            String content = null;
            String url = null;
            // The selection matches rows whose online_time is exactly the given value, for example
            // online_time=1500000000000.
            Cursor cursor = UserCollectDatabaseManager.getInstance(context).query("jushoucang",
                    new String[]{"ju_id", "item_id", "short_name"},
                    "online_time=" + onlineStartTime, null, null, null, null);
            if (cursor != null) {
                title = TimeFormaterUtil.formatStartTime(onlineStartTime);
                // The notification id is the start time divided by 10000 and cut to an int, so
                // 1500000000000 gives 150000000. Any later call for the same start time reuses
                // this id.
                int uuid_notification = (int) (onlineStartTime / 10000L);
                long juId = 0L;
                long itemId = 0L;
                String shortName;
                int count = cursor.getCount();
                // When no rows match, nothing is saved, posted or deleted.
                if (count != 0) {
                    // A single item links to its detail page using its ids; juId 12 and itemId 34
                    // put 12 and 34 into the query string. Several items link to the collection
                    // list for the start time.
                    if (count == 1) {
                        cursor.moveToFirst();
                        juId = cursor.getLong(cursor.getColumnIndex("ju_id"));
                        itemId = cursor.getLong(cursor.getColumnIndex("item_id"));
                        shortName = cursor.getString(cursor.getColumnIndex("short_name"));
                        content = shortName;
                        url = "jhs://go/ju/item_detail?" + PARAM_JU_ID.name + "=" + juId + "&" + PARAM_ITEM_ID.name + "=" + itemId;
                    } else {
                        // A count of 3 gives text beginning "3件".
                        content = count + "件商品即将开团,快去看看吧。";
                        url = "jhs://go/ju/collection?" + PARAM_TIME.name + "=" + onlineStartTime;
                    }
                    // The cursor is closed as soon as the values are read, before the message and
                    // notification are built.
                    cursor.close();
                    //notify
                    AgooMsg agooMsg = new AgooMsg();
                    // The stored message shares its id with the notification id, so the two can be
                    // matched.
                    agooMsg.id = String.valueOf(uuid_notification);
                    agooMsg.isRead = false;
                    agooMsg.title = title;
                    agooMsg.text = content;
                    agooMsg.url = url;
                    MessageManager.saveMsg(context, agooMsg);
                    Uri uri = null;
                    try {
                        uri = Uri.parse("jhs://go/ju/collection_notify");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (uri != null) {
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.putExtra("online_start_time", onlineStartTime);
                        intent.putExtra("content", content);
                        intent.putExtra("notification_id", uuid_notification);
                        intent.putExtra("count", count);
                        intent.putExtra("ju_id", juId);
                        intent.putExtra("item_id", itemId);
                        intent.putExtra("msg", agooMsg);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Request code 0 with FLAG_UPDATE_CURRENT makes every full-screen intent
                        // share one PendingIntent, whose extras are replaced by the latest call.
                        PendingIntent topPendingIntent = PendingIntent.getActivity(context, 0, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);

                        Intent intentDetail = new Intent("android.intent.action.VIEW");
                        // The tap target matches the single-item or multi-item choice above; here
                        // the ids go in as strings, while the full-screen intent carries them as
                        // longs.
                        if (count == 1) {
                            intentDetail.setData(Uri.parse("jhs://go/ju/item_detail"));
                            intentDetail.putExtra(PARAM_JU_ID.name, "" + juId);
                            intentDetail.putExtra(PARAM_ITEM_ID.name, "" + itemId);
                        } else {
                            Bundle b = new Bundle();
                            b.putLong("online_start_time", onlineStartTime);
                            intentDetail.setData(Uri.parse("jhs://go/ju/collection"));
                            intentDetail.putExtras(b);
                        }
                        intentDetail.putExtra("msg", agooMsg);
                        intentDetail.putExtra("shou_cang_enter_from_notification", true);

                        // Using uuid_notification as the request code keeps tap intents for
                        // different start times apart; a repeat for the same start time updates
                        // its extras.
                        final PendingIntent detailPendingIntent = PendingIntent.getActivity(context, uuid_notification, intentDetail,
                                PendingIntent.FLAG_UPDATE_CURRENT);

                        // The full-screen intent opens the notify screen with high priority, while
                        // a tap on the notification opens the item or collection.
                        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(title)
                                .setContentText(content)
                                .setContentIntent(detailPendingIntent)
                                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.jhs_notification_big_icon))
                                .setDefaults(Notification.DEFAULT_ALL)
                                .setFullScreenIntent(topPendingIntent, true)
                                .setAutoCancel(true);
                        // Versions before Lollipop use the red status-bar icon variant.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics_red);
                        } else {
                            builder.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics);
                        }
                        Notification notification = builder.build();
                        // The assignment replaces whatever the builder stored in
                        // notification.flags, leaving only FLAG_AUTO_CANCEL.
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        final NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // Posting with the same id replaces an earlier notification for the same
                        // start time.
                        mNotificationManager.notify(uuid_notification, notification);
                        // Rows are deleted only after the notification is posted, so each start
                        // time's items are announced once.
                        int count_delete = UserCollectDatabaseManager.getInstance(context).
                                delete("jushoucang", "online_time=" + onlineStartTime, null);
                        Logger.d(logTag, "delete count is " + count_delete);
                    }
                }
            }
        }
    }
}
