/*
 * Keeps the app's time aligned with server time while this service runs. On creation it registers
 * a receiver for time zone, date and clock changes, then starts the shared TimeSyncManager. On
 * destruction it unregisters that receiver and stops the manager. Each received change triggers a
 * server time sync.
 */
package com.taobao.ju.android.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.utils.time.TimeSyncManager;
import com.taobao.verify.Verifier;

public class TimeSyncService extends Service {
    
    private AppTimeChangeReceiver timeChangeReceiver = new AppTimeChangeReceiver();
    private TimeSyncManager timeSyncManager;

    public TimeSyncService() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so clients can only start this service.
        return null;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        registerTimeReceiver();
        timeSyncManager = TimeSyncManager.getInstance(this);
        timeSyncManager.start();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the service is gone.
        unregisterTimeReceiver();
        // Guards against onCreate never having assigned the manager.
        if (timeSyncManager != null) {
            timeSyncManager.stop();
        }
    }
    
    private void registerTimeReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);  
        registerReceiver(timeChangeReceiver,filter); 
    }
    
    private void unregisterTimeReceiver(){
        unregisterReceiver(timeChangeReceiver);
    }
    
    public class AppTimeChangeReceiver extends BroadcastReceiver {  
        public AppTimeChangeReceiver() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override  
        public void onReceive(Context context, Intent intent) {  
            // Any of the three registered actions starts a fresh sync against the application
            // object from AppHolder.
            ServerTimeSynchronizer.syncServTime(AppHolder.getApplication());
        } 
    }
    
}
