/*
 * Decides once whether the device counts as low-memory and caches the answer in static flags that
 * later calls return unchanged. The decision uses the per-app heap limit, that limit relative to
 * screen area, the OS level and a stored out-of-memory count.
 */
package com.tmall.wireless.common.util.memory;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.tmall.wireless.common.app.ApplicationHolder;
import com.tmall.wireless.common.util.DeviceScreenUtil;

public class  MemoryChecker {
	/**
	 * 是否运行在小内存设备上
	 */
	@SuppressWarnings("deprecation")
	public static boolean isRunningSmallMemory(Context context) {
		if (!memoryChecked) {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			int memorySize = am.getMemoryClass();
			// Multiplies heap megabytes by 100000 and divides by screen pixels, using integer
			// division. For 128 MB on a 1080x1920 screen this gives 12800000/2073600 = 6, which
			// just passes the cutoff below.
			int param = (memorySize * 100000)/ (DeviceScreenUtil.getScreenWidth(ApplicationHolder.getApplication())* DeviceScreenUtil.getScreenHeight(ApplicationHolder.getApplication()));
			
			if(memorySize < 80 || param < 6){
				smallMemory = true;
			}else{
				smallMemory = false;
			}
			//android5.0及以上系统要求 
			if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.LOLLIPOP && memorySize < 160) {
				smallMemory = true;
			}
			//记录的OOM次数超过阈值后认为是小内存机器
			if(!smallMemory && context.getSharedPreferences("com.tmall.wireless_preference", 0).getInt("key_oom_happend_times", 0) > 1){
				smallMemory = true;
			}
			// The flag is set only after every rule has run, so the cached answer reflects all of
			// them.
			memoryChecked = true;
		}

		return smallMemory;
	}
	/**
	 * 是否运行在小内存设备上
	 */
	@SuppressWarnings("deprecation")
	public static boolean isRunningSmallMemory() {
		// Uses the application context held by ApplicationHolder, so callers without a Context get
		// the same cached answer.
		return isRunningSmallMemory(ApplicationHolder.getApplication());
	}

	public static final int RUNNING_MEM_UNCHECK = 0;// 没有初始化
	public static final int RUNNING_MEM_SMALL = 1;// 小内存
	public static final int RUNNING_MEM_LARGE = 2;// 标准内存
	
	public static int memState = RUNNING_MEM_UNCHECK;

	// 是否检查过内存大小，true表示已经检查过，否则，没有检查过
	private static boolean memoryChecked = false;
	private static boolean smallMemory = false;
}
