package com.taobao.weapp.utils;

import android.content.pm.ApplicationInfo;

import com.taobao.weapp.WeAppGlobals;

public class DebugUtils {

    private static boolean debuggable = false;

    public static boolean isApkDebugable() {

        boolean ret = false;
        // The application flag is read only while the static flag is already set; an exception
        // leaves the result false.
        if (debuggable) {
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
