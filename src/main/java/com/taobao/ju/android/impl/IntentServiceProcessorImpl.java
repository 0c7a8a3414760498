/*
 * Handles background intents by their action string: splash image refresh, favorites launch
 * reminders, silent push messages, a tracking event for silent downloads, and session tracking
 * properties taken from push data. processExtra stores the given Context in appContext before
 * dispatching, and both the reminder and silent-push paths read it. The reminder path reads the
 * saved favorites for one start time from the database, saves an in-app message, posts a system
 * notification and then deletes those rows. An intent whose action matches no branch is ignored.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.taobao.ju.android.common.MessageManager;
import com.taobao.ju.android.common.db.JuDataBaseManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.R;
import com.taobao.ju.android.notification.NotifyHelper;
import com.taobao.ju.android.injectproviders.IIntentServiceProcessor;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.ju.android.utils.SilentMsgHandler;
import com.taobao.ju.android.utils.TimeUtil;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class IntentServiceProcessorImpl implements IIntentServiceProcessor {
    private static final String TAG = IntentServiceProcessorImpl.class.getSimpleName();
    /**
     * Context from the latest processExtra call that had an action, shared with
     * showCollectionNotification. It is overwritten on each such call.
     */
    private Context appContext;
    @Override
    public void processExtra(Context context, Intent intent) {
        // Intents without an action return before appContext is touched, so it keeps its earlier
        // value.
        if(intent == null || intent.getAction() == null){
            return;
        }
        appContext = context;
        if ("ACTION_JU_UPDATE_SPLASH".equals(intent.getAction())) {
            try {
                SplashManager.getInstance().downloadSplashImageSync(); //update splash image
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        } else if ("ju_shoucang_notify".equals(intent.getAction())) {
            try {
                // A missing extra reads as 0, which showCollectionNotification treats as nothing
                // to show.
                long onlineStartTime = intent.getLongExtra("online_start_time", 0);
                //fire notification for collections
                showCollectionNotification(onlineStartTime);
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        } else if ("slient_push".equals(intent.getAction())) {
            try {
                // The cast throws if "data" holds another Serializable, and the catch below logs
                // it. A missing extra gives null, which is passed to SilentMsgHandler as is.
                AgooMsg msg = (AgooMsg) intent.getSerializableExtra("data");
                SilentMsgHandler.handleSlientMsg(appContext, msg);
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        } else if ("silent_download_ut".equals(intent.getAction())) {
            // Reads the three extras under the same ParamType names it then uses as tracking keys,
            // so the event fields mirror the intent. Missing extras become null values.
            String url = intent.getStringExtra(ParamType.PARAM_URL.getName());
            String action = intent.getStringExtra(ParamType.PARAM_ACTION.getName());
            String title = intent.getStringExtra(ParamType.PARAM_TITLE.getName());
            JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.SLIENT_DOWNLOAD).add(ParamType.PARAM_ACTION.getName(),action).add(ParamType.PARAM_TITLE.getName(),title).add(ParamType.PARAM_URL.getName(),url));
            Logger.w("silentDownload","ut for silentDownload , action:"+action + " ,title:"+title + " ,url:"+url );
        } else if ("ut_point".equals(intent.getAction())) {
            try {
                AgooMsg msg = (AgooMsg) intent.getSerializableExtra("data");
                // Session properties change only when both the message and its exts are present.
                if(msg != null && msg.exts != null) {
                    JuUserTrack.updateSessionProperties(msg.exts.getUTStatisticsAsMap());
                }
            } catch (Exception e) {
                Logger.e(TAG, e);
            }
        }
    }

    /**
     * Turns the favorites rows whose online_time equals onlineStartTime into one notification. A
     * single row links to that item's detail page; several rows link to the collection list, with
     * the count in the text. Afterwards the rows are deleted, so a later call for the same time
     * finds none and returns at the count check.
     */
    private void showCollectionNotification(long onlineStartTime) {
        if (onlineStartTime == 0) {
            return;
        }
        Cursor cursor = null;
        try {

            // online_time is matched by exact equality with the long, so only rows stored with
            // that exact value are found.
            cursor = JuDataBaseManager.getInstance(appContext).query("jushoucang", new String[]{ "ju_id", "item_id", "short_name"}, "online_time=" + onlineStartTime, null, null, null, null);
            if (cursor == null) {
                return;
            }

            String time = TimeUtil.formatStartTime(onlineStartTime);
            // Integer division gives the notification id: 123450000 becomes 12345. Start times in
            // the same block of 10000 share one id, so a later notification replaces the earlier
            // one.
            int id = (int) (onlineStartTime / 10000);
            long juId = 0;
            long itemId = 0;
            String content = "";
            String scheme1 = null;

            int count = cursor.getCount();
            // No matching rows means nothing to show; the finally block still closes the cursor.
            if (count == 0) {
                return;
            } else if (count == 1) {
                cursor.moveToFirst();
                juId = cursor.getLong(cursor.getColumnIndex("ju_id"));
                itemId = cursor.getLong(cursor.getColumnIndex("item_id"));
                content = cursor.getString(cursor.getColumnIndex("short_name"));
                scheme1 = "jhs://go/ju/item_detail?" + ParamType.PARAM_JU_ID.getName()
                        + "=" + juId + "&" + ParamType.PARAM_ITEM_ID.getName() + "=" + itemId;
            } else {
                // With several rows the count is prefixed to a fixed message, and the link carries
                // the start time instead of ids, so juId and itemId stay 0.
                content = count + "件商品即将开团,快去看看吧。";
                scheme1 = "jhs://go/ju/collection?" + ParamType.PARAM_TIME.getName() + '=' + onlineStartTime;
            }

            // Closed as soon as its values are read. The finally block closes it again, which is
            // what covers the early returns above.
            cursor.close();

            // The message is saved before the notification is built, so it is stored even when no
            // notification is posted.
            AgooMsg msg = new AgooMsg();
            msg.id = String.valueOf(id);
            msg.isRead = false;
            msg.title = time;
            msg.text = content;
            msg.url = scheme1;
            MessageManager.saveMsg(appContext, msg);

            Uri uri = null;
            try {
                uri = Uri.parse("jhs://go/ju/collection_notify");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With a null uri nothing is posted and the favorites rows are kept.
            if (uri != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.putExtra("online_start_time", onlineStartTime);
                intent.putExtra("content", content);
                intent.putExtra("notification_id", id);
                intent.putExtra("count", count);
                intent.putExtra("ju_id", juId);
                intent.putExtra("item_id", itemId);
                intent.putExtra("msg", msg);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Both PendingIntents use the notification id as request code with
                // FLAG_UPDATE_CURRENT. They stay separate from each other because their data URIs differ.
                PendingIntent fullScreenIntent = PendingIntent.getActivity(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                // The tap target depends on count. One row opens item_detail with both ids as
                // strings; several rows open collection with the start time in a Bundle. Both
                // intents carry the saved message and a flag marking entry from a notification.
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                if (count == 1) {
                    intent1.setData(Uri.parse("jhs://go/ju/item_detail"));
                    intent1.putExtra(ParamType.PARAM_JU_ID.getName(), "" + juId);
                    intent1.putExtra(ParamType.PARAM_ITEM_ID.getName(), "" + itemId);
                } else {
                    Bundle data = new Bundle();
                    data.putLong("online_start_time", onlineStartTime);
                    intent1.setData(Uri.parse("jhs://go/ju/collection"));
                    intent1.putExtras(data);
                }
                intent1.putExtra("msg", msg);
                intent1.putExtra("shou_cang_enter_from_notification", true);
                PendingIntent contentIntent = PendingIntent.getActivity(appContext, id, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationManager notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationCompat.Builder mN;
                // From API 26 a notification must name a channel, so the channel is created on
                // each call under the same id and the builder is bound to it. Older versions use
                // the builder without a channel.
                if (Build.VERSION.SDK_INT >= 26) {
                    final String jhsNotificaitonChannelId = "jhs_agoo_channel_id";
                    final String name = "jhs_agoo_channel_name";

                    NotificationChannel notificationChannel = new NotificationChannel(jhsNotificaitonChannelId, name, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                    notificationChannel.setDescription("jhs_agoo_channel_push");
                    notificationChannel.setBypassDnd(true);
                    NotifyHelper.instance().getNotifyManager().createNotificationChannel(notificationChannel);
                    mN = new NotificationCompat.Builder(AppHolder.getApplication(), jhsNotificaitonChannelId);
                } else {
                    mN = new NotificationCompat.Builder(AppHolder.getApplication());
                }
                mN.setWhen(System.currentTimeMillis());
                // setDefaults(-1) is Notification.DEFAULT_ALL, turning on the default sound,
                // vibration and lights. The full-screen intent is set with high priority true.
                mN.setContentTitle(time).setContentText(content).setContentIntent(contentIntent)
                        .setLargeIcon(BitmapFactory.decodeResource(appContext.getResources(), R.drawable.jhs_ic_ju_launcher)).setDefaults(-1)
                        .setFullScreenIntent(fullScreenIntent, true).setAutoCancel(true);
                // Versions below Lollipop get a different small status bar icon resource.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    mN.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics_red);
                } else {
                    mN.setSmallIcon(R.drawable.jhs_icon_normal_statusbar_ics);
                }
                Notification notification = mN.build();
                // Assigning flags replaces every flag the builder set with auto-cancel alone.
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(id, notification);

                // Uses the same online_time equality filter as the query, so exactly the rows that
                // were notified about are removed.
                int deleteCount = JuDataBaseManager.getInstance(appContext).delete("jushoucang", "online_time=" + onlineStartTime, null);
                Logger.d(TAG, "delete count is " + deleteCount);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


}
