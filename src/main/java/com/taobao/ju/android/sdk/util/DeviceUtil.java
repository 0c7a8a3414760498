/*
 * Queries network connectivity and available memory through system services, and builds a 30 MB
 * threshold check on the memory query.
 */
package com.taobao.ju.android.sdk.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class DeviceUtil {

    private static final String TAG = "AndroidUtil";


    /**
     * 判断网络状态是否可用
     */
    public static boolean networkStatusOK(Context context) {
        try {
            ConnectivityManager connectivitymanager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
            if (networkinfo != null) {
                if (networkinfo.isAvailable()) {
                    // isConnectedOrConnecting already covers isConnected, so a network that is
                    // still connecting also counts as OK; a missing or unavailable network, or any
                    // exception, gives false.
                    return networkinfo.isConnected() || networkinfo.isConnectedOrConnecting();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return false;
    }

    /**
     * Android 系统可用内存信息.
     */
    public static long getAvailMemory(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);

        // The log shows whole megabytes, for example 52,428,800 bytes logs as 50, but the method
        // returns the raw byte count.
        LogUtil.d(TAG, "剩余内存：" + mi.availMem / 1024 / 1024);
        return mi.availMem;
    }

    /**
     * 判断可用内存是否超过地图所需内存（30M）.
     */
    public static boolean isEnoughMemory4Map(Context ctx) {
        // 30 MB is 31,457,280 bytes; because the comparison is strict, memory exactly at that
        // value counts as not enough.
        long MinMem = 1024 * 1024 * 30;
        return getAvailMemory(ctx) > MinMem ? true : false;
    }
}
