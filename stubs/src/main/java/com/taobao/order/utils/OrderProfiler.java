// Stand-in for the order SDK's profiler (not in the tree): measures and reports nothing; its error lines go to the log.
package com.taobao.order.utils;

import android.util.Log;

public class OrderProfiler {

    public static void commitBegin(String module, String from, String point) {
    }

    public static void commitEnd(String module, String from, String point) {
    }

    public static void onWarn(String point, String code, String msg) {
        Log.w(point, code + " " + msg);
    }

    public static void onClick(String[] args) {
    }

    public static void onExposure(String[] args) {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static int getPackageId(Object page) {
        return 0;
    }
}
