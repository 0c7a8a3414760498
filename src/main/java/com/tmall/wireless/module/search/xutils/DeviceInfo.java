/*
 * Lazily caches device identifiers and display metrics in static fields, asking the system service
 * through the given context only while the cached value is still unset.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceInfo {
	private static String imei;
	private static String imsi;

	/**
	 * A null result from the telephony service leaves the cache null, so the next call queries
	 * again; a non-null value is kept for the life of the process regardless of the context passed
	 * later.
	 */
	public static String getIMSI(Context context) {
		if (imsi == null) {
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imsi = tm.getSubscriberId();
		}

		return imsi;
	}
	
	public static String getIMEI(Context context) {
	    if (imei == null) {
	        TelephonyManager tm = (TelephonyManager) context
	                .getSystemService(Context.TELEPHONY_SERVICE);
	        imei = tm.getDeviceId();
	    }
	        
	    return imei;
	}

	/**
	 * Each screen value is re-queried while it is zero or negative and kept once positive. Width,
	 * height and density are fetched separately, so after a rotation the cached width and height
	 * stay at whatever was read first.
	 */
	private static int screenWidth = 0;
	public static int getSCREEN_WIDTH(Context context) {
		if (screenWidth <= 0) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);

			screenWidth = dm.widthPixels;
		}
		return screenWidth;
	}

	private static int screenHeight = 0;
	public static int getSCREEN_HEIGHT(Context context) {
		if (screenHeight <= 0) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);

			screenHeight = dm.heightPixels;
		}
		return screenHeight;
	}

	private static float density = 0;
	public static float getDENSITY(Context context) {
		if (density <= 0) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);

			density = dm.density;
		}
		return density;
	}
}
