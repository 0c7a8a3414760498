/*
 * Reports whether the running application is built debuggable, read from the FLAG_DEBUGGABLE bit
 * of its ApplicationInfo.
 */
package com.taobao.weapp.utils;

import android.content.pm.ApplicationInfo;

import com.taobao.weapp.WeAppEnvironment;

public class ApkDebugUtils {
	/**
	 * Set only by a successful lookup; once true, later calls return true without reading the
	 * flags again. While false, each call repeats the lookup.
	 */
	private static boolean debugChecked = false;;

	public static boolean isApkDebugable() {
		if (debugChecked)
			return true;
		boolean debugable = false;
		try {
			ApplicationInfo info = WeAppEnvironment.getCurrentApplication().getApplicationInfo();
			debugChecked = (0 != (info.flags & ApplicationInfo.FLAG_DEBUGGABLE));
			debugable = debugChecked;
		} catch (Exception e) {
			// On any failure the method returns false.
			e.printStackTrace();
		}
		return debugable;
	}
}
