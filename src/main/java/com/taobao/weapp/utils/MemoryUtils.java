/*
 * Reads JVM heap limits through Runtime and defines 32, 64 and 128 MiB thresholds, in bytes, for
 * memory tiers.
 */
package com.taobao.weapp.utils;

public class MemoryUtils {
	public static final long LOW_MEMORY = 32 * 1024 * 1024;		//低端机：32M
	public static final long MEDIUM_MEMORY = 64 * 1024 * 1024;  //中端机：64M
	public static final long HIGH_MEMROY = 128 * 1024 * 1024;	//高端机：128M

	public static long totalHeapMemroy() {
		// The 32 MiB value is returned only if reading the runtime limit throws.
		long heapMemory = 1024 * 1024 * 32;
		try {
			heapMemory = Runtime.getRuntime().maxMemory();// 单位是字节
		} catch (Exception e) {
			LogUtils.printStackTrace(e);
		}
		return heapMemory;
	}

	/**
	 * maxMemory minus totalMemory is how much the heap can still grow; free space inside the
	 * current heap is not counted. The fallback is 1 MiB.
	 */
	public static long freeHeapMemory() {
		long freeMemory = 1024 * 1024;
		try {
			freeMemory = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
		} catch (Exception e) {
			LogUtils.printStackTrace(e);
		}
		return freeMemory;
	}

	protected static long sTotalMemory = 0l;

	/**
	 * The limit is cached after the first read. It is logged in whole MiB, so 268435456 logs
	 * "256".
	 */
	public static long getTotalMemory() {
		if (sTotalMemory == 0) {
			sTotalMemory = Runtime.getRuntime().maxMemory();
		}
		WeAppLogger.print("WeAppMemory totalMemory is ", String.valueOf(sTotalMemory / 1024 / 1024), "mb");
		return sTotalMemory;
	}
}
