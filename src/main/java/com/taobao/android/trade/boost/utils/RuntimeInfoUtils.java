/*
 * Checks two runtime facts on Android, whether the app is debuggable and whether the caller runs
 * on the main thread, and builds an MtopRuntimeInfo snapshot of the current thread and call stack.
 * The methods are static and share no state, and collectMtopRuntimeInfo reuses
 * isCurrentInMainThread.
 */
package com.taobao.android.trade.boost.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.taobao.android.trade.boost.model.MtopRuntimeInfo;

import java.util.Arrays;

import mtopsdk.mtop.global.SDKConfig;

/**
 * 收集Mtop请求运行时环境信息（所在线程、调用堆栈）的工具类。
 */
public class RuntimeInfoUtils {
    public static final String TAG = "RuntimeInfoUtils";

    /**
     * 判断当前是否是调试模式
     */
    public static boolean isDebug() {
        boolean isDebug = false;
        // When the SDK holds no global context, the method falls through and reports false.
        Context context = SDKConfig.getInstance().getGlobalContext();
        if (context != null) {
            ApplicationInfo applicationInfo = context.getApplicationContext().getApplicationInfo();
            if (applicationInfo != null) {
                // Masks the debuggable bit out of the application flags, so any nonzero result
                // means debuggable.
                isDebug = (0 != (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
            }
        }
        return isDebug;
    }

    /**
     * 判断是否在主线程
     */
    public static boolean isCurrentInMainThread() {
        // Compares thread identity against the main looper's thread rather than comparing names.
        return (Looper.getMainLooper().getThread() == Thread.currentThread());
    }

    /**
     * 收集当前请求的运行时环境信息。
     */
    public static void collectMtopRuntimeInfo() {
        MtopRuntimeInfo runtimeInfo = new MtopRuntimeInfo();

        runtimeInfo.isInMainThread = isCurrentInMainThread();

        StackTraceElement[] mStackElements = Thread.currentThread().getStackTrace();
        // Copying needs at least two elements; for example, a 3-element trace yields a 2-element
        // copy starting at index 1.
        if (mStackElements != null && mStackElements.length > 1) {
            // 跳过第一个堆栈元素
            runtimeInfo.elements = Arrays.copyOfRange(mStackElements, 1, mStackElements.length);
        }

        runtimeInfo.toString();
    }
}
