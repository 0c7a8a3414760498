/*
 * Reports whether the host application is debuggable by reading FLAG_DEBUGGABLE from
 * sApplication's ApplicationInfo.
 */
package com.taobao.avplayer.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class ApkDebugChecker {

	public static Application sApplication;
	public static boolean sIsApkDebug = true;

	public static boolean isApkDebuggable() {
		boolean debuggable = false;
		// Once a check finds the flag clear, sIsApkDebug stays false and later calls return false
		// without looking again. Until sApplication is set, the result is false.
		if (sIsApkDebug) {
			if (sApplication != null) {
				try {
					ApplicationInfo info = sApplication.getApplicationInfo();
					sIsApkDebug = (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
					debuggable = sIsApkDebug;
				} catch (Exception e) {
					Log.e("", e.getMessage());
				}
			}
		}
		return debuggable;
	}

}
