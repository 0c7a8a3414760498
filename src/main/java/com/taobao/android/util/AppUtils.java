/*
 * Static Android helpers. One tells whether the caller runs on the main thread by comparing it
 * with the main Looper's thread, read once when the class loads. The other tells whether the app's
 * package declares a shared user id, working this out once and caching the answer.
 */
package com.taobao.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

public class AppUtils {

    private static final Thread mainThread = Looper.getMainLooper().getThread();

    /**
     * 是否在主线程中
     */
    public static boolean isMainThread() {
        return Thread.currentThread() == mainThread;
    }

    private static Boolean multiPackageCache;

    /**
     * 是否为多APP包模式
     */
    public static boolean isMultiPackageMode(Context context) {
        if (multiPackageCache == null) {
            try {
                String sharedUserId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).sharedUserId;
                // An empty or null sharedUserId gives false.
                multiPackageCache = !TextUtils.isEmpty(sharedUserId);
            } catch (PackageManager.NameNotFoundException ignored) {
                // A package that cannot be found is treated as false, and that answer is cached as
                // well.
                multiPackageCache = false;
            }
        }
        return multiPackageCache;
    }
}
