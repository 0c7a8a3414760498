/*
 * Static helpers that ask Android system services about the device: whether an active network is
 * usable, and how many bytes of memory the system reports as available. The memory check for maps
 * builds on that byte count with a fixed 30 MiB threshold.
 */
package com.taobao.ju.android.sdk.utils;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

@TargetApi(9)
public class AndroidUtil {

    /**
     * 验证网络状态是否OK
     */
    public static boolean networkStatusOK(Context context) {
        boolean netStatus = false;
        try {
            ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connectManager.getActiveNetworkInfo();
            // A missing active network (null) or one reported unavailable leaves the result false.
            if (activeInfo != null && activeInfo.isAvailable()) {
                // isConnectedOrConnecting() is true whenever isConnected() is, so a network that
                // is still connecting also counts as OK.
                if (activeInfo.isConnected() || activeInfo.isConnectedOrConnecting()) {
                    netStatus = true;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null system service, is logged, and the method returns false.
            JuLog.e("AndroidUtil", e);
        }
        return netStatus;
    }

    /**
     * 获取当前可用内存，返回数据以字节为单位。
     *
     * @param context 可传入应用程序上下文。
     * @return 当前可用内存。
     */
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // mi.availMem; 当前系统的可用内存
        JuLog.d("AndroidUtil", "剩余内存：" + (mi.availMem / 1024 / 1024));
        // Returned in bytes; the log above divides by 1024 twice, so 52,428,800 bytes logs as 50.
        return mi.availMem;
    }

    public static boolean isEnoughMemory4Map(Context context) {
        // The threshold is 30 * 1024 * 1024 = 31,457,280 bytes, and the comparison is strict, so
        // exactly 30 MiB gives false.
        return getAvailMemory(context) > 30 * 1024 * 1024;
    }
}
