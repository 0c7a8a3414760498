/*
 * Android service that receives start intents and either stops itself or passes the intent's apkId
 * to SilentDownloadManager.doStartDownload. onStartCommand and onStart both route every intent
 * through handleStart, and binding is refused because onBind returns null.
 */
package com.taobao.ju.android.silentdownload.appcenter.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.ju.android.sdk.util.Logger;

public class DownloadAppService extends Service {
    public static final String TAG = "DownloadAppService";
    public static final String STOP_SERVICE = "stopService";
    public static final String IS_FORCE_DOWNLOAD_WITH_OUT_LOGIN_PARAM = "isForceDownloadWithoutLogin";
    public static final String APK_ID_PARAM = "apkId";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Logger.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "onStartCommand");
        handleStart(intent);
        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which handleStart ignores.
        return Service.START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Logger.i(TAG, "onStart");
        handleStart(intent);
    }

    private void handleStart(Intent intent) {
        if (intent != null) {
            Logger.i(TAG, "DownloadAppService handleStart...intent:" + intent);
            // A true STOP_SERVICE extra takes priority, so no download is started for that intent
            // even if it also carries an apkId.
            if (intent.getBooleanExtra(STOP_SERVICE, false)) {
                stopSelf();
            } else {

                final String apkId = intent.getStringExtra(APK_ID_PARAM);
                Logger.d(TAG, "MyService thread id is " + Thread.currentThread().getId()
                        + " , apkId:" + apkId
                );
                SilentDownloadManager.getInstance().doStartDownload(apkId);
            }
        }
    }


}
