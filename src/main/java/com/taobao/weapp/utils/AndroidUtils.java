/*
 * Small helpers over Android color parsing and resource lookup, using the application held by
 * `WeAppEnvironment`.
 */
package com.taobao.weapp.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.taobao.weapp.WeAppEnvironment;

public class AndroidUtils {

	/**
	 * An empty or unparsable string returns `defaultValue`. "#FF0000" gives 0xFFFF0000.
	 */
	public static int getColor(String colorString, int defaultValue) {
		if (!TextUtils.isEmpty(colorString)) {
			try{
			defaultValue = Color.parseColor(colorString);
			}catch(Exception e){
			}
		}
		return defaultValue;
	}

	public static int getColor(String colorString) {
		// Integer.MIN_VALUE serves as a "no color" marker that callers can compare against.
		return getColor(colorString, Integer.MIN_VALUE);
	}

	public static String getCurrentPackageName() {
		return WeAppEnvironment.getCurrentApplication().getPackageName();
	}

	/**
	 * `getIdentifier` returns 0 when no resource of that type and name exists in the current
	 * package.
	 */
	public static int getResourceIdByName(String defType, String resourceName) {
		return WeAppEnvironment.getCurrentApplication().getResources().getIdentifier(resourceName, defType, getCurrentPackageName());
	}
}
