/*
 * Writes error logs under the tag "Mozart" while the private flag is true; logi does nothing.
 */
package com.taobao.android.mozart.util;

import android.util.Log;

public class DebugLog {
	private static boolean enabled = true;

	public static void loge(String msg) {
		if (enabled)
			Log.e("Mozart", msg);
	}

	// Info logging is disabled
	public static void logi(String msg) {
	}

}
