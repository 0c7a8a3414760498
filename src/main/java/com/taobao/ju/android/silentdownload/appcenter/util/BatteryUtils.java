/*
 * Reads battery state from the sticky ACTION_BATTERY_CHANGED broadcast, because registerReceiver
 * with a null receiver returns the last such intent without registering anything. Level and plug
 * queries go through the application from AppHolder and fall back to fixed defaults on any
 * exception; isCharging uses the given context and returns false when no intent comes back.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.LogUtil;

public class BatteryUtils {
	private static int defaultBatteryLevel = 0;

	/**
	 * 0-100, if error, return 0
	 */
	public static int getCurrentBatteryLevel() {
		// A null intent from registerReceiver throws on the next line, and the catch then returns
		// 0.
		int result = defaultBatteryLevel;
		try {
			IntentFilter ifilter = new IntentFilter();
			ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			Intent batteryStatus = AppHolder.getApplication().registerReceiver(null, ifilter);
			int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE,
					100);
			int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL,
					scale);
			// With scale 100 and level 57, 100 / 100f is 1.0, cast to 1, times 57 gives 57; any
			// result above 100 falls back to 0.
			result = (int) (100 / (float) scale) * level;
			if(result > 100){
				result = defaultBatteryLevel;
			}
			
			LogUtil.d("BatteryUtils","return battery level = " + result );
		} catch (Exception ex) {
			result = defaultBatteryLevel;
		}
		return result;
	}
	public static int getCurrentBatteryPlugged(){
		// Stays -1 when the extra is absent or the lookup throws; otherwise it is the
		// BatteryManager plugged value.
		int result = -1;
		try {
			IntentFilter ifilter = new IntentFilter();
			ifilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			Intent batteryStatus = AppHolder.getApplication().registerReceiver(null, ifilter);
			result = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			LogUtil.d("BatteryUtils","return chargePlug = " + result );
		} catch (Exception ex) {
			result = -1;
		}
		return result;
	}
    public static boolean isCharging(Context context) {
        boolean result = false;
        Intent batteryStatus = context
                .registerReceiver(
                        null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus != null) {
            int status = batteryStatus.getIntExtra(
                    BatteryManager.EXTRA_STATUS, -1);
            LogUtil.d("BatteryUtils", "ACTION_BATTERY_CHANGED EXTRA_STATUS = " + status);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

            if (isCharging) {
                result = true;
            }
        }

        return result;
    }
}
