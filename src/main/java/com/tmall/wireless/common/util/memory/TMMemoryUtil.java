/*
 * Decides once per process whether the app should run in a small-memory mode, and keeps the answer
 * in static flags. The first call to isRunningSmallMemory weighs the per-app heap limit against
 * the screen area, the API level and a stored OOM counter. It then marks the result as computed,
 * so later calls return the cached value whatever Context they pass.
 */
package com.tmall.wireless.common.util.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.TMDeviceUtil;

/**
 * 和内存相关的工具类
 *
 */
public class TMMemoryUtil {

	private static boolean sIsInited = false;
	private static boolean sIsRunningSmallMemoryMode = false;

	public static final int RUNNING_MEM_UNCHECK = 0;// 尚未判断
	public static final int RUNNING_MEM_SMALL = 1;// 小内存手机
	public static final int RUNNING_MEM_LARGE = 2;// 大内存手机
	
	/**
	 * Starts as RUNNING_MEM_UNCHECK and is meant to hold one of the RUNNING_MEM_* values.
	 */
	public static int memState = RUNNING_MEM_UNCHECK;

	/**
	 * @return 是否是小内存机型，依据内存、分辨率、API level及OOM次数判断
	 */
	public static boolean isRunningSmallMemory() {
		return isRunningSmallMemory(ApplicationHolder.getApplication());
	}
	
	public static boolean isRunningSmallMemory(Context context) {
		if (!sIsInited) {
		    ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
			int maxMemory = activityManager.getMemoryClass(); // MB

			// Heap per pixel, scaled. For example, 128 MB on 1080x1920 gives 12,800,000 /
			// 2,073,600 = 6 after integer division, so that device passes the factor test. If the
			// pixel product is zero, the division throws ArithmeticException.
			int factor = 100000 * maxMemory / (TMDeviceUtil.getScreenWidth(ApplicationHolder.getApplication()) * TMDeviceUtil.getScreenHeight(ApplicationHolder.getApplication()));

			if (maxMemory < 80 || factor < 6) {
				sIsRunningSmallMemoryMode = true;
			}

			// From API 21 onward the heap limit needed to avoid small mode rises from 80 to 160
			// MB.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && maxMemory < 160){
				sIsRunningSmallMemoryMode = true;
			}
			
			if(!sIsRunningSmallMemoryMode) {
			    // Checked only when the hardware tests did not already choose small mode. Two or
			    // more recorded OOMs turn it on.
			    sIsRunningSmallMemoryMode = (context.getSharedPreferences("com.tmall.wireless_preference", Context.MODE_PRIVATE).getInt("key_oom_happend_times", 0) > 1);
			}
			
			sIsInited = true;
		}

		return sIsRunningSmallMemoryMode;
	}
}
