/*
 * Runs as a sticky foreground service whose ongoing notification offers up to three configurable
 * shortcut slots plus logo and settings buttons. onCreate fills lookup maps keyed "left", "middle"
 * and "right", then initRemoteViews starts ShortcutLoadTask. doInBackground reads the shortcut
 * array from MiscDataCenter and downloads each slot image into bitmaps. onPostExecute, on the main
 * thread, writes the texts, click intents and images into the RemoteViews and calls
 * startForeground. The maps must be filled before the task runs, because onPostExecute reads them.
 */
package com.taobao.ju.android.shortcut.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataCenter;
import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscDataKey;
import com.taobao.ju.android.resource.shortcut.R;
import com.taobao.ju.android.sdk.utils.Logger;
import com.taobao.ju.android.service.ActionViewReceiver;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class NotificationService extends Service {

    private static final String TAG = NotificationService.class.getSimpleName();
    /**
     * A fixed id, so every startForeground call replaces the same notification instead of adding
     * another.
     */
    private static int notificationId = 9527;

    /**
     * A fresh instance is built by each initRemoteViews call and filled in by that call's task.
     */
    private RemoteViews remoteViews = null;

    /**
     * Starts empty, so every slot loop does nothing when the misc data lacks the expected entry;
     * loadImages may replace it.
     */
    private JSONArray shortcuts = new JSONArray();

    /**
     * The slot lookup maps all share the same three keys, which each shortcut item's "key" must
     * match.
     */
    private Map<String, Integer> textIds = new HashMap<String, Integer>();
    private Map<String, Integer> imageIds = new HashMap<String, Integer>();
    private Map<String, Integer> containerIds = new HashMap<String, Integer>();
    private Map<String, Integer> iconIds = new HashMap<String, Integer>();
    /**
     * A null value means no downloaded image, so the bundled drawable from iconIds is shown
     * instead. Pre-seeding all three keys makes the image loop in onPostExecute visit every slot.
     */
    private Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    /**
     * Created once per service, so the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    MiscDataChangedListener listener = new ShortcutLinkChangedListener(this);

    public NotificationService() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onCreate() {
        textIds.put("left", R.id.jhs_operation_item_one_text);
        textIds.put("middle", R.id.jhs_operation_item_two_text);
        textIds.put("right", R.id.jhs_operation_item_three_text);

        imageIds.put("left", R.id.jhs_operation_item_one_image);
        imageIds.put("middle", R.id.jhs_operation_item_two_image);
        imageIds.put("right", R.id.jhs_operation_item_three_image);

        containerIds.put("left", R.id.jhs_notification_operation_item_one_container);
        containerIds.put("middle", R.id.jhs_notification_operation_item_two_container);
        containerIds.put("right", R.id.jhs_notification_operation_item_three_container);

        iconIds.put("left", R.drawable.jhs_ic_notification_jinribaoliao);
        iconIds.put("middle", R.drawable.jhs_ic_notification_99baoyou);
        iconIds.put("right", R.drawable.jhs_ic_notification_mingrijutou);

        bitmaps.put("left", null);
        bitmaps.put("middle", null);
        bitmaps.put("right", null);

        // Must follow the map setup, since the task's onPostExecute reads those maps.
        initRemoteViews();

        MiscDataCenter.registerMiscDataChangedListener(MiscDataKey.MISCDATA_NOTIFICATION_SHORTCUT_LINK, listener);
    }

    /**
     * Each call creates new RemoteViews and a new task; the notification only appears once that
     * task finishes.
     */
    final void initRemoteViews() {
        remoteViews = new RemoteViews(getPackageName(), R.layout.jhs_notification_shortcut);
        new ShortcutLoadTask().execute();
    }

    private final class ShortcutLoadTask extends AsyncTask<Object[], Integer, String> {

        private ShortcutLoadTask() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        protected final String doInBackground(Object[]... params) {
            // Runs off the main thread because loadImages does network I/O; the returned value is
            // always null and is ignored.
            return loadImages();
        }

        @Override
        protected final void onPostExecute(String result) {
            super.onPostExecute(result);

            // Only the first three entries are used, one per slot; null entries are skipped when
            // setting text.
            for (int i = 0; i < shortcuts.size() && i < 3; i++) {
                JSONObject item = (JSONObject) shortcuts.get(i);
                if (item == null) {
                    continue;
                }

                String key = item.get("key").toString();
                int rid = textIds.get(key);
                remoteViews.setTextViewText(rid, item.get("text").toString());
            }

            for (int i = 0; i < shortcuts.size() && i < 3; i++) {
                JSONObject item = (JSONObject) shortcuts.get(i);
                Object action = item.get("action");
                String key = item.get("key").toString();
                if (action != null) {
                    String url = action.toString();
                    //add 通知栏快捷菜单定制按钮埋点参数
                    JTrackParams jTrackParams = JTrackParams.create(item);
                    Intent intent = createActionIntent(url, String.valueOf(item.get("text")), jTrackParams);
                    // Adding i to a fixed base gives each slot its own request code so their
                    // PendingIntents stay separate. FLAG_CANCEL_CURRENT drops an earlier intent
                    // with that code, so its extras are replaced.
                    PendingIntent pending = PendingIntent.getActivity(NotificationService.this, R.id.jhs_operation_item_three_text + i, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    remoteViews.setOnClickPendingIntent(containerIds.get(key), pending);
                }
            }

            //logo and setting buttons' actions
            JTrackParams jTrackParams = new JTrackParams();
            // Fixed tracking parameters for the logo button, passed along with its click intent.
            jTrackParams.put("_click", "notif_id,notif_name");
            jTrackParams.put("notif_name", "通知栏快捷菜单-聚划算icon");
            jTrackParams.put("notif_id", "20");
            jTrackParams.put("_trackId", "JuIcon");
            jTrackParams.put("_trackName", "聚划算icon");
            Intent intent = createActionIntent("jhs://go/ju/home", null, jTrackParams);
            // The logo and settings buttons use two different request codes, so their intents stay
            // distinct; FLAG_UPDATE_CURRENT refreshes the extras in place.
            PendingIntent pending = PendingIntent.getActivity(NotificationService.this,
                    R.id.jhs_operation_item_one_image, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.jhs_notification_operation_logo, pending);

            jTrackParams = new JTrackParams();
            jTrackParams.put("_click", "notif_id,notif_name");
            jTrackParams.put("notif_name", "通知栏快捷菜单-聚划算设置");
            jTrackParams.put("notif_id", "24");
            jTrackParams.put("_trackId", "JuSetting");
            jTrackParams.put("_trackName", "聚划算设置");
            intent = createActionIntent("jhs://go/ju/settings", null, jTrackParams);
            pending = PendingIntent.getActivity(NotificationService.this,
                    R.id.jhs_operation_item_two_image, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.jhs_notification_operation_setting, pending);

            //build notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    NotificationService.this);
            // Each slot shows either its downloaded bitmap or the fallback drawable.
            for (String key : bitmaps.keySet()) {
                Bitmap bitmap = bitmaps.get(key);
                if (bitmap == null) {
                    remoteViews.setImageViewResource(imageIds.get(key), iconIds.get(key));
                } else {
                    remoteViews.setImageViewBitmap(imageIds.get(key), bitmap);
                }
            }

            builder.setContent(remoteViews)
                    .setWhen(System.currentTimeMillis())
                    .setOngoing(true)
                    .setSmallIcon(Build.VERSION.SDK_INT < 21 ? R.drawable.jhs_icon_statusbar_ics_red : R.drawable.jhs_icon_statusbar_ics);

            // setPriority is only called from Jelly Bean onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.setPriority(Notification.PRIORITY_DEFAULT);
            }

            Notification notification = builder.build();
            // Assigning, rather than OR-ing, leaves FLAG_ONGOING_EVENT as the only flag.
            notification.flags = Notification.FLAG_ONGOING_EVENT;

            // A failure here is only logged, so the service keeps running without a foreground
            // notification.
            try {
                startForeground(notificationId, notification);
            } catch (Exception e) {
                Logger.d(TAG, e.toString());
            }
        }

        private String loadImages() {
            // The entry under the literal key "4.2.0" is read as an array of slot objects with
            // "key", "text", "action" and "imageURL".
            Map mappings = MiscDataCenter.getNotificationShortcutLink();
            if (mappings != null && mappings.get("4.2.0") != null) {
                shortcuts = (JSONArray) mappings.get("4.2.0");
            }

            // Downloads run one after another. A failed download is logged and leaves that slot's
            // bitmap unchanged, while a stream that cannot be decoded stores null, and that slot
            // then falls back to its drawable.
            for (int i = 0; i < shortcuts.size() && i < 3; i++) {
                JSONObject item = (JSONObject) shortcuts.get(i);
                String key = item.get("key").toString();//标记一下这个图标的位置
                InputStream in = null;
                try {
                    URL url = new URL(item.get("imageURL").toString());
                    in = (InputStream) url.getContent();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    bitmaps.put(key, bitmap);
                } catch (Exception e) {
                    Logger.e(TAG, e.toString());
                } finally {
                    // Closed in finally so the stream is released even after a decode or network
                    // error.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception e) {
                            Logger.e(TAG, e.toString());
                        }
                    }
                }
            }
            return null;
        }

    }

    /**
     * Every notification click is routed through ActionViewReceiver with the URL as data, a marker
     * extra, the title (null for logo and settings) and the tracking parameters.
     */
    private Intent createActionIntent(String url, String title, JTrackParams jTrackParams) {
        Intent intent = new Intent(this, ActionViewReceiver.class);
        intent.putExtra("launch_activity_from_notification_shortcut", "launch_activity_from_notification_shortcut");
        intent.setData(Uri.parse(url));
        intent.putExtra(ParamType.PARAM_TITLE.getName(), title);
        intent.putExtra(ParamType.PARAM_TRACK_PARAMS.getName(), jTrackParams);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed; onCreate then
        // rebuilds the notification.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }

    @Override
    public void onDestroy() {
        // stopForeground(true) also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
        MiscDataCenter.unregisterMiscDataChangedListener(MiscDataKey.MISCDATA_NOTIFICATION_SHORTCUT_LINK, listener);
    }

}
