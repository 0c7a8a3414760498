/*
 * Runs a beta app-update flow. checkUpdate asks MiscDataManager for data keyed "betaupdate" and
 * passes the reply to an UpdateCheckCallback. onCheckVersion shows an update dialog, limited by a
 * minimum interval and a per-day count that are kept in shared preferences. startUpdate starts at
 * most one background DownloadTask at a time. The notification methods build a download progress
 * notification and post progress changes to a main-thread handler. The stored update info,
 * percent, isUpdating and the notification views are shared state.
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

import com.taobao.ju.android.R2;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.injectproviders.IUpdateManagerProvider;
import com.taobao.ju.android.sdk.AppContext2;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PreferenceHelper;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@Implementation(singleton = true)
public class BetaUpdateManager implements IUpdateManagerProvider{

    public static final String TAG = BetaUpdateManager.class.getSimpleName();

    /**
     * The first constructor path to run sets this: getInstance creates it lazily, and the public
     * constructor stores itself only when it is still null.
     */
    private static BetaUpdateManager instance;

    public UpdateInfo mUpdateInfo;
    private SharedPreferences prefs;
    /**
     * The throttling state is read from preferences once, at construction, and written back each
     * time a tip is shown.
     */
    private long lastTipTime;
    private int     tipCount;
    private Calendar calendar = Calendar.getInstance();

    public Context appContext;
    public Handler handler;
    public NotificationManager manager;
    public RemoteViews remoteV;
    public Notification notif;
    /**
     * Highest whole percent reported so far; progress is posted only when it goes up.
     */
    public int percent = 0;
    /**
     * Used as both the running flag and the lock in startUpdate.
     */
    public AtomicBoolean isUpdating = new AtomicBoolean(false);

    /**
     * Keeps the application context rather than the caller's, so this long-lived object holds no
     * activity. The handler is bound to the main looper, so posted tasks run on the UI thread.
     */
    private BetaUpdateManager(Context app) {
        this.appContext = app.getApplicationContext();
        handler = new Handler(app.getMainLooper());
        manager = (NotificationManager) appContext
                .getSystemService(Context.NOTIFICATION_SERVICE);
        prefs = PreferenceHelper.get(AppContext2.getApplication(), "SP_SETTING");
        lastTipTime = prefs.getLong("betaupdate_lasttipshowtime",0);
        tipCount = prefs.getInt("betaupdate_timecount", 0);
    }

    public BetaUpdateManager(){
        this(AppContext2.getApplication());
        if (instance == null) {
            instance = this;
        }
    }

    public static BetaUpdateManager getInstance() {
        if (instance == null) {
            instance = new BetaUpdateManager(AppContext2.getApplication());
        }
        return instance;
    }

    @Override
    public void checkUpdate(final Activity activity){
        // Only a JuActivity can be used, because the dialog is shown through its support fragment
        // manager.
        if (activity == null || !(activity instanceof JuActivity)) {
            return;
        }
        final JuActivity juActivity = (JuActivity) activity;
        Logger.i("UpdateManager","check app update");
        HashMap<String,String> paramsMap = new HashMap<String,String>();
        paramsMap.put("betaupdate", "android");
        MiscDataManager.getInstance(activity.getApplicationContext()).getMiscdata(paramsMap, false, new UpdateCheckCallback(this, juActivity));
    }

    /**
     * A tip is shown only if at least tipInterval milliseconds have passed since the last one and
     * fewer than tipLimit tips were shown that day. For example, with tipLimit 2 and two tips
     * already shown, nothing more appears until the day of month changes. Only DAY_OF_MONTH is
     * compared.
     */
    public void onCheckVersion(JuActivity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if(mUpdateInfo != null && mUpdateInfo.version != null){
            long now = System.currentTimeMillis();
            if(now - lastTipTime >= mUpdateInfo.tipInterval){
                calendar.setTimeInMillis(lastTipTime);
                int preDay = calendar.get(Calendar.DAY_OF_MONTH);
                calendar.setTimeInMillis(now);
                int curDay = calendar.get(Calendar.DAY_OF_MONTH);
                if(preDay != curDay){
                    tipCount = 0;
                }
                if(tipCount < mUpdateInfo.tipLimit){
                    if (!activity.isFinishing()) {
                        Bundle args = new Bundle();
                        args.putParcelable("update_info", mUpdateInfo);
                        showUpdateFragment(activity, args);
                        tipCount++;
                        lastTipTime = now;
                        // Writes both values together so the limits still hold after a restart.
                        prefs.edit()
                                .putInt("betaupdate_timecount", tipCount)
                                .putLong("betaupdate_lasttipshowtime",lastTipTime)
                                .apply();
                    }
                }
            }
        }
    }

    public void showUpdateFragment(JuActivity activity, Bundle args) {
        UpdateTipFragment.newInstance(args).show(activity.getSupportFragmentManager(), "update");
    }

    public void startUpdate(String url){
        // Checking and setting inside the lock means that when two calls race, only one starts a
        // download. A call made while isUpdating is true does nothing.
        synchronized (isUpdating){
            if(!isUpdating.get()){
                isUpdating.set(true);
                new Thread(new DownloadTask(this,url)).start();
            }
        }
    }

    public void showDownloadNotification() {
        // 点击通知后操作
        Intent it = new Intent(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        PendingIntent detailIntent = PendingIntent.getActivity(appContext, 0,
                it, 0);
        notif = new Notification();
        notif.contentIntent = detailIntent;
        notif.tickerText = "正在下载新版本";
        notif.icon = R2.DrawableRes.jhs_betaupdate_ic_ju_launcher;
        remoteV = new RemoteViews(
                appContext.getPackageName(),
                R2.LayoutRes.jhs_notification_newversion_download);
        notif.contentView = remoteV;
        remoteV.setProgressBar(R2.IdRes.jhs_notif_progress, 100, 0, false);
        remoteV.setTextViewText(R2.IdRes.jhs_notif_percent, "0%");
        // The layout id is also the notification id, so each later notify with that id replaces
        // this notification.
        manager.notify(R2.LayoutRes.jhs_notification_newversion_download, notif);
    }

    public void updateDownloadNotification(long total,long downLen){
        // A zero total is skipped, which avoids dividing by zero. For example, total 2000 and
        // downLen 500 gives 25, which is posted only if percent was below 25.
        if(total > 0){
            int curpercent = (int) (downLen * 100 / total);
            if (curpercent > percent) {
                percent = curpercent;
                handler.post(new ProgressUpdateTask(this));
            }
        }
    }



}
