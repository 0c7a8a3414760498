/*
 * Tells whether the calling thread is the Android main thread by comparing it with the main
 * looper's thread, captured once at class load; isMultiPackageMode always reports false.
 */
package com.taobao.android.internal;

import android.content.Context;
import android.os.Looper;

public class RuntimeGlobals {
	private static final Thread sMainThread;
	static {
		sMainThread = Looper.getMainLooper().getThread();
	}
	public static boolean isMainThread() {
		return Thread.currentThread() == sMainThread;
	}
	public static boolean isMultiPackageMode(Context packageContext){
        return false;
    }
}
