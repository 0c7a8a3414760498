/*
 * Shares one clock source through a lazily created singleton.
 */
package com.taobao.tao.timestamp;

import android.os.SystemClock;

@Deprecated
public class TimeStampManager {

	public TimeStampManager() {}
	
	/**
	 * The JVM builds the instance once, when instance() first loads this holder.
	 */
	private static class SingletonHolder {
		private static TimeStampManager instance = new TimeStampManager();
	}
	
	public static TimeStampManager instance() {
		return SingletonHolder.instance;
	}
	
	/**
	 * Milliseconds since boot, including deep sleep, not wall-clock epoch time.
	 */
	public long getCurrentTimeStamp() {
		return SystemClock.elapsedRealtime();
	}
	
}
