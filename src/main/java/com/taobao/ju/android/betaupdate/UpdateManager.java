/*
 * Process-wide singleton that checks for a beta update and drives the prompt, download and
 * notification. checkUpdate requests misc data with a callback. onCheckVersion then uses
 * updateInfo to decide whether to show the tip fragment, going by an interval and a daily cap kept
 * in shared preferences. startUpdate launches one DownloadTask thread at a time. The worker thread
 * and the main-thread handler share notification, remoteViews, progressPercent and the downloading
 * flag.
 */
package com.taobao.ju.android.betaupdate;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RemoteViews;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.injectproviders.IUpdateManagerProvider;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Beta系统升级使用
 */
@Implementation(singleton = true)
public class UpdateManager implements IUpdateManagerProvider {

    private static UpdateManager instance;
    static final String logTag = UpdateManager.class.getSimpleName();

    UpdateInfo updateInfo;
    Context context;
    NotificationManager notificationManager;
    /**
     * Bound to the main looper, so tasks posted from the download thread update notifications on
     * the main thread.
     */
    Handler handler;
    Notification notification;
    RemoteViews remoteViews;
    private SharedPreferences preferences;
    private Calendar calendar = Calendar.getInstance();
    private long lastTipShowTime;
    private int tipCount;

    /**
     * Last percent drawn, 0 to 100; written by the download thread and read by ProgressUpdateTask.
     */
    int progressPercent = 0;

    /**
     * True while a DownloadTask thread runs; set under its own lock in startUpdate and cleared by
     * the task when it ends.
     */
    AtomicBoolean downloading = new AtomicBoolean(false);

    /**
     * Only makes sure the shared instance exists through getInstance; this object's own fields are
     * not assigned.
     */
    public UpdateManager() {
        getInstance();
    }

    private UpdateManager(Context context) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(context.getMainLooper());
        this.notificationManager = (NotificationManager) this.context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        preferences = PreferenceUtil.get(AppContext.getApplication(), "SP_SETTING");
        // Restores throttling state so the interval and daily cap hold across restarts; 0 means
        // never shown, so the first check passes the interval test.
        lastTipShowTime = preferences.getLong("betaupdate_lasttipshowtime", 0);
        tipCount = preferences.getInt("betaupdate_timecount", 0);
    }

    /**
     * 获取系统升级管理器实例
     *
     * @return UpdateManager
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager(AppContext.getApplication());
        }
        return instance;
    }

    @Override
    public void checkUpdate(Activity activity) {
        if (activity != null && activity instanceof JuActivity) {
            JuActivity juActivity = (JuActivity) activity;
            LogUtil.i("UpdateManager", "check app update");
            HashMap<String, String> params = new HashMap<>();
            // 升级参数
            params.put("betaupdate", "android");
            // 查询MiscData数据
            MiscDataManager.getInstance(activity.getApplicationContext()).getMiscdata(params, false, new UpdateCheckCallback(this, juActivity));
        }
    }

    /**
     * 根据提示间隔和每天提示上限决定是否显示升级弹窗
     */
    public void onCheckVersion(JuActivity activity) {
        if (activity == null || activity.isFinishing()) { //外部传递Activity为空，或者在Activity被finish掉的时候获得数据，弹窗无效
            return;
        }

        if (updateInfo == null || updateInfo.version == null) { //没有可升级的版本
            return;
        }

        long current = System.currentTimeMillis();
        // Example: with a 30-minute interval (1,800,000 ms), a tip shown at 10:00 blocks further
        // tips until 10:30.
        if (current - lastTipShowTime >= updateInfo.tipInterval) {
            calendar.setTimeInMillis(lastTipShowTime);
            int lastTipShowTimeDay = calendar.get(Calendar.DAY_OF_MONTH);// 上一个显示弹窗时间
            calendar.setTimeInMillis(current);
            // Only the day of month is compared, so the daily count restarts whenever that number
            // differs from the last show.
            if (lastTipShowTimeDay != calendar.get(Calendar.DAY_OF_MONTH)) { //当前时间不是上一个时间
                tipCount = 0;
            }
            if (tipCount < updateInfo.tipLimit && !activity.isFinishing()) {
                Bundle args = new Bundle();
                args.putParcelable("update_info", updateInfo);
                showUpdateFragment(activity, args);
                tipCount++;
                lastTipShowTime = current;
                preferences.edit().putInt("betaupdate_timecount", tipCount).putLong("betaupdate_lasttipshowtime", lastTipShowTime).apply();
            }
        }

    }

    /**
     * 显示升级弹窗
     */
    public void showUpdateFragment(JuActivity juActivity, Bundle args) {
        UpdateTipFragment downloadFragment = UpdateTipFragment.newInstance(args);
        downloadFragment.show(juActivity.getSupportFragmentManager(), "update");
    }

    public void startUpdate(String url) {
        // Locking the flag makes the check-and-set atomic, so repeated calls start only one
        // download thread.
        synchronized (downloading) {
            if (!downloading.get()) {
                downloading.set(true);
                new Thread(new DownloadTask(this, url)).start();
            }
        }
    }

    final void showNotification() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, 0);
        // Builds a fresh notification whose RemoteViews shows the bar at 0 of 100;
        // ProgressUpdateTask later changes these same objects and re-notifies.
        notification = new Notification();
        notification.contentIntent = pendingIntent;
        notification.tickerText = "正在下载新版本";
        notification.icon = R.drawable.jhs_betaupdate_ic_ju_launcher;
        remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.jhs_notification_newversion_download);
        notification.contentView = remoteViews;
        remoteViews.setProgressBar(R.id.jhs_notif_progress, 100, 0, false);
        remoteViews.setTextViewText(R.id.jhs_notif_percent, "0%");
        notificationManager.notify(
                R.layout.jhs_notification_newversion_download, notification);
    }


    /**
     * Called from the download thread after each chunk. It posts a redraw only when the whole
     * percent rises, so there are at most about 100 posts. Example: total 2,000,000 and current
     * 45,000 give 2%. A total of 0 or less draws nothing.
     */
    final void updateProgress(long total, long current) {
        if (total > 0) {
            int percent = (int) (current * 100 / total);
            if (percent > progressPercent) {
                progressPercent = percent;
                handler.post(new ProgressUpdateTask(this));
            }
        }
    }

}
