package com.taobao.weapp.utils;

import android.content.pm.ApplicationInfo;

import com.taobao.weapp.WeAppGlobals;

public class DebugUtils {

    private static boolean debuggable = false;

    public static boolean isApkDebugable() {

        boolean ret = debuggable;
        // The application flag is read until it has been found set; an exception leaves the
        // result false.
        if (!debuggable) {
            try {
                ApplicationInfo info = WeAppGlobals.getCurrentApplication().getApplicationInfo();
                ret = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                debuggable = ret;
            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
        return ret;
    }
}
