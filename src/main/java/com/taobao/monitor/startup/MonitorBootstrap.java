/*
 * Starts online monitoring once per process. It stores the context, and outside release builds it
 * probes external storage and runs the native hook when the library has loaded. It then
 * initializes OnLineMonitorApp, registers the statistics sink and starts OnLineMonitor.
 * setBootPath passes boot path information on separately.
 */
package com.taobao.monitor.startup;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.onlinemonitor.OnLineMonitorApp;

import java.io.File;
import java.lang.reflect.Method;

public final class MonitorBootstrap {

    public static Method mAnetworkStart = null;

    public static Method mAnetworkEnd = null;
    public static boolean sSdCardEnable = false;
    public static boolean sIsInTaobao = true;
    static Context appContext = null;

    private static boolean initialized = false;

    public static void setBootPath(String[] paths, long monotonicTime) {
        OnLineMonitorApp.setBootInfo(paths,monotonicTime);
    }

    public static synchronized void init(Application app,Context context) {
        // Synchronized together with initialized, so repeated or concurrent calls run setup only
        // once; a null app or an API level below 14 skips setup and lets a later call retry.
        if (!initialized && app != null && Build.VERSION.SDK_INT >= 14) {
            appContext = context;
            if (!OnLineMonitorApp.sPublishRelease) {
                // Getting the path is only a probe, and any exception leaves sSdCardEnable false.
                try {
                    File sdcard = context.getExternalFilesDir("");
                    if (sdcard != null) {
                        sdcard.getAbsolutePath();
                        sSdCardEnable = true;
                    }
                } catch (Throwable tr) {
                }
                try {
                    // sSdCardEnable must be set first, because the first read of nativeLoaded
                    // loads NativeLoader, whose static block checks it.
                    if (NativeLoader.nativeLoaded) {
                        MonitorStub.runHook();
                    }
                } catch (Throwable tr) {
                }
            }
             OnLineMonitorApp.init(app,context);
             OnLineMonitor.registerOnlineStatistics(new OnlineStatistics());
             OnLineMonitor.start();
            initialized = true;
        }
    }

}
