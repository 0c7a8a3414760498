/*
 * Handles background intents by action: refreshing the splash image, posting a reminder for rows
 * of the jushoucang table with a given online time, handling a silent push message, recording a
 * tracking event for a silent download, and updating tracking session properties from a push
 * message. Intents with no action or an unmatched action are ignored. The context passed to
 * processExtra is kept in a field and used by addNotification. addNotification reads the matching
 * rows from the local database, saves an in-app message, posts a system notification and then
 * deletes those rows.
 */
package com.taobao.ju.android.impl;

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
import com.taobao.ju.android.common.database.JuDataBaseManager;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.AgooMsg;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IIntentServiceProcessor;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.ju.android.utils.AgooMsgUtil;
import com.taobao.ju.android.utils.TimeFormaterUtil;
import com.taobao.ju.track.param.JExtParamBuilder;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class JuIntentServiceProcesser implements IIntentServiceProcessor {
    private static final String TAG = JuIntentServiceProcesser.class.getSimpleName();
    /**
     * Set on each processExtra call before any branch runs; addNotification relies on it, so it
     * must not run before processExtra.
     */
    private Context mContext;

    @Override
    public void processExtra(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        mContext = context;
        // Every branch except the silent download one catches its own exception and only logs it.
        if ("ACTION_JU_UPDATE_SPLASH".equals(intent.getAction())) {
            try {
                SplashManager.getInstance().downloadSplashImageSync();
            } catch (Exception e) {
                JuLog.e(TAG, e);
            }
        } else if ("ju_shoucang_notify".equals(intent.getAction())) {
            try {
                // A missing extra gives 0, which addNotification treats as nothing to do.
                long onlineStartTime = intent.getLongExtra("online_start_time", 0);
                addNotification(onlineStartTime);
            } catch (Exception e) {
                JuLog.e(TAG, e);
            }
        } else if ("slient_push".equals(intent.getAction())) {
            try {
                AgooMsg msg = (AgooMsg) intent.getSerializableExtra("data");
                AgooMsgUtil.handleSlientMsg(mContext, msg);
            } catch (Exception e) {
                JuLog.e(TAG, e);
            }
        }else if("silent_download_ut".equals(intent.getAction())){
            String url = intent.getStringExtra(ParamType.PARAM_URL.name);
            String action = intent.getStringExtra(ParamType.PARAM_ACTION.name);
            String title = intent.getStringExtra(ParamType.PARAM_TITLE.name);
            JUT.ext(JExtParamBuilder.make(UTCtrlParam.SLIENT_DOWNLOAD)
                                     .add(ParamType.PARAM_ACTION.name, action)
                                     .add(ParamType.PARAM_TITLE.name, title)
                                     .add(ParamType.PARAM_URL.name, url));
            JuLog.w("silentDownload","ut for silentDownload , action:"+action+" ,title:"+title+" ,url:"+url);
        }else if("ut_point".equals(intent.getAction())){
            try {
                AgooMsg agooMsg = (AgooMsg) intent.getSerializableExtra("data");
                // Session properties are updated only when both the message and its exts are
                // present.
                if(agooMsg != null && agooMsg.exts != null){
                    JUT.updateSessionProperties(agooMsg.exts.getUTStatisticsAsMap());
                }
            } catch (Exception e) {
                JuLog.e(TAG,e);
            }
        }
    }

    private void addNotification(final long onlineStartTime) {
        if (0 == onlineStartTime) {
            return;
        }
        // Selects the rows whose online_time equals the start time exactly; the value is
        // concatenated into the selection string.
        Cursor cursor = JuDataBaseManager.getInstance(mContext).query("jushoucang",
                                                                      new String[] {"ju_id",
                                                                              "item_id",
                                                                              "short_name"},
                                                                      "online_time="
                                                                              + onlineStartTime, null, null, null, null);
        if (cursor == null) {
            return;
        }

        String startTimeString = TimeFormaterUtil.formatStartTime(onlineStartTime);
        // Notification id derived from the start time, e.g. 1234567890000 / 10000 = 123456789.
        // Start times less than 10000 apart can share an id, and a later notify with the same id
        // replaces the earlier notification.
        int id = (int) (onlineStartTime / 10000);
        String title = startTimeString;
        String content = "";
        String url = "";
        long juId = 0;
        long itemId = 0;
        int count = cursor.getCount();
        if (count == 0) {
            cursor.close();
            return;
        } else if (count == 1) {
            cursor.moveToFirst();
            juId = cursor.getLong(cursor.getColumnIndex("ju_id"));
            itemId = cursor.getLong(cursor.getColumnIndex("item_id"));
            String shortName = cursor.getString(cursor.getColumnIndex("short_name"));
            content = shortName;
            url = "jhs://go/ju/item_detail?" + ParamType.PARAM_JU_ID.name + "=" + juId
                    + "&" + ParamType.PARAM_ITEM_ID.name + "=" + itemId;
        } else {
            content = count + "件商品即将开团,快去看看吧。";
            url = "jhs://go/ju/collection?" + ParamType.PARAM_TIME.name + "=" + onlineStartTime;
        }
        cursor.close();

        // The same AgooMsg is saved locally and attached to both intents below, and its url
        // matches the page the tap intent opens.
        AgooMsg msg = new AgooMsg();
        msg.id = String.valueOf(id);
        msg.isRead = false;
        msg.title = title;
        msg.text = content;
        msg.url = url;
        MessageManager.saveMsg(mContext, msg);
        Uri uri = null;
        try {
            uri = Uri.parse("jhs://go/ju/collection_notify");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (uri == null) {
            return;
        }
        // The full-screen intent opens the collection_notify page with all reminder details. Its
        // request code is always 0, so with FLAG_UPDATE_CURRENT each new reminder updates the
        // extras of the previous pending intent.
        Intent notifyIntnet = new Intent(Intent.ACTION_VIEW, uri);
        notifyIntnet.putExtra("online_start_time", onlineStartTime);
        notifyIntnet.putExtra("content", content);
        notifyIntnet.putExtra("notification_id", id);
        notifyIntnet.putExtra("count", count);
        notifyIntnet.putExtra("ju_id", juId);
        notifyIntnet.putExtra("item_id", itemId);
        notifyIntnet.putExtra("msg", msg);
        notifyIntnet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(mContext, 0, notifyIntnet,
                                                                      PendingIntent.FLAG_UPDATE_CURRENT);
        // The tap intent goes to the item detail for one row or to the collection list otherwise,
        // with the ids passed as strings.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (count == 1) {
            intent.setData(Uri.parse("jhs://go/ju/item_detail"));
            intent.putExtra(ParamType.PARAM_JU_ID.name, juId + "");
            intent.putExtra(ParamType.PARAM_ITEM_ID.name, itemId + "");
        } else {
            Bundle param = new Bundle();
            param.putLong("online_start_time", onlineStartTime);
            intent.setData(Uri.parse("jhs://go/ju/collection"));
            intent.putExtras(param);
        }
        intent.putExtra("msg", msg);
        intent.putExtra("shou_cang_enter_from_notification", true);

        // Using id as the request code keeps tap intents for different start times apart.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext).setContentTitle(title)
                .setContentText(content).setContentIntent(contentIntent)
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_splash))
                .setDefaults(Notification.DEFAULT_ALL).setFullScreenIntent(notifyPendingIntent, true)
                .setAutoCancel(true);
        // Picks the small icon drawable by platform version, with Lollipop as the boundary.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            builder.setSmallIcon(R.drawable.small_logo_for_notification);
        } else {
            builder.setSmallIcon(R.drawable.pinhuan_small_icon);
        }
        Notification notification = builder.build();
        // The assignment replaces any flags set by the builder with FLAG_AUTO_CANCEL alone.
        notification.flags = Notification.FLAG_AUTO_CANCEL;// 标记为自动删除
        NotificationManager notificationManager = (NotificationManager) mContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);

        // Rows are deleted after posting, so a repeated intent for the same start time finds no
        // rows and returns at count 0.
        int delCount = JuDataBaseManager.getInstance(mContext).delete("jushoucang",
                                                                      "online_time=" + onlineStartTime, null);
        JuLog.d(TAG, "delete count is " + delCount);
    }

}
