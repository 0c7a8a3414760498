/*
 * Starts the disk monitor once and then stops itself. onCreate builds an AVFSMonitor, attaching a
 * config center and an app monitor only when their library classes can be loaded, installs it as
 * the singleton, registers an ACCS data listener, and schedules a delayed scan. Scanning goes on
 * afterwards on the monitor's own thread.
 */
package com.taobao.alivfssdk.monitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.taobao.accs.ACCSManager;
import com.taobao.alivfssdk.monitor.accs.AccsDataListener;
import com.taobao.alivfssdk.monitor.adapter.AppMonitorAdapter;
import com.taobao.alivfssdk.monitor.adapter.config.OrangeConfigCenter;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.verify.Verifier;

public class AVFSMonitorService extends Service {

    public AVFSMonitorService() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AVFSCacheLog.d("AVFSMonitorService", "start AVFSMonitorService");
        try {
            AVFSMonitor.Builder builder = new AVFSMonitor.Builder();
            try {
                // Probing with Class.forName means a missing optional library only leaves the
                // config center null and does not abort setup.
                Class.forName("com.taobao.orange.OrangeConfig");
                builder = builder.configCenter(new OrangeConfigCenter());
            } catch (ClassNotFoundException e) {
                AVFSCacheLog.e("AVFSMonitorService", e);
            }
            try {
                // If the class is not found, the app monitor stays null and the reports that check
                // for null are skipped.
                Class.forName("com.alibaba.mtl.appmonitor.a");
                builder = builder.appMonitor(new AppMonitorAdapter());
            } catch (ClassNotFoundException e) {
                AVFSCacheLog.e("AVFSMonitorService", e);
            }
            AVFSMonitor.setSingletonInstance(builder.build());
            ACCSManager.registerDataListener(getApplicationContext(), "alivfs", new AccsDataListener());
        }catch (Throwable e){
            // After any failure, no instance may have been set, so getInstance below builds the
            // default one.
            AVFSCacheLog.w("AVFSMonitorService",e,"Failed to init AVFSMonitor. Use default AVFSMonitor.");
        }

        AVFSMonitor.getInstance().start(false);
        // The service is not needed once the scan is scheduled, because the handler thread runs on
        // its own.
        this.stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
