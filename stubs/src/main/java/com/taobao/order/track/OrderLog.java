// Stand-in for the order SDK's tracking log (not in the tree): nothing is reported; lines go to android.util.Log.
package com.taobao.order.track;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

public class OrderLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void onWarn(String point, String code, String msg) {
        Log.w("OrderLog", point + " " + code + " " + msg);
    }

    public static void onClick(String... args) {
    }

    public static void onExposure(String... args) {
    }

    public static void enterPage(Activity activity, String pageName) {
    }

    public static void commitBegin(String module, String from, String point) {
    }

    public static void commitEnd(String module, String from, String point) {
    }

    public static int getPackageId(Object page) {
        return 0;
    }

    public static String getAppName(Context context) {
        return context == null ? null : context.getPackageName();
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getTtid(Context context) {
        return null;
    }
}
