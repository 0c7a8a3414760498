/*
 * Static application reference and debug flags; isApkDebuggable reads FLAG_DEBUGGABLE from the
 * application info and returns false when no application is set.
 */
package com.taobao.avplayer.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * 应用环境
 */
public class AppEnvironment {

    public static Application sApplication ;

    /**
     * Starts true and acts as a gate: once a check finds the package not debuggable, later calls
     * skip the lookup and return false.
     */
    public static boolean sIsApkDebug = true;

    public static boolean sMock = false;

    /**
     * 是否是Debug包
     */
    public static boolean isApkDebuggable() {
        boolean debuggable = false;
        if(sApplication != null && sIsApkDebug){
            try {
                ApplicationInfo info = sApplication.getApplicationInfo();
                sIsApkDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                debuggable = sIsApkDebug;
            } catch (Exception e) {
                Log.e("", e.getMessage());
            }
        }

        return debuggable;
    }

}
