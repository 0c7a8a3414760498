/*
 * Decides whether the 3D page transition is turned off on this device, using settings from the
 * "pagetransform" config group. The settings are a list of model patterns, a minimum device score
 * and a heap-usage ratio. blockTransform3D reads them again on every call.
 */
package com.alibaba.aliweex.hc.transform;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.aliweex.IConfigAdapter;
import com.alibaba.aliweex.WeexConfigHolder;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.weex.utils.WXUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class TransformBlocker {

	public static String getConfig(String key, String defaultValue) {
		IConfigAdapter adapter = WeexConfigHolder.getInstance().getConfigAdapter();
		if (adapter != null) {
			// When no config adapter is registered, null is returned instead of defaultValue.
			return adapter.getConfig("pagetransform", key, defaultValue);
		}
		return null;
	}

	private static DeviceList deviceList(){
		return new DeviceList(getConfig("transitionDevices", ""));
	}
	private static class DeviceList {

		public static final String TAG = "TBCatchDeviceList";

		private ArrayList<String> devices = new ArrayList<String>();
		public DeviceList(String str){
			if(!TextUtils.isEmpty(str)){
				// Entries are separated by ';'. Each one is a regular expression that must match
				// the whole model name.
				String[] split = str.split(";");
				devices.addAll(Arrays.asList(split));
			}
		}

		public boolean matchesDevice(String model){
			if(TextUtils.isEmpty(model)){
				return false;
			}
			try {
				String lowerCaseModel = model.toLowerCase();
				String upperCaseModel = model.toUpperCase();
				for(String device : devices){
					if(!TextUtils.isEmpty(device)){
						// Tries the model as given, upper-cased and lower-cased. An invalid
						// pattern throws, which ends the loop and counts as no match.
						if (Pattern.matches(device, model) || Pattern.matches(device, upperCaseModel) || Pattern.matches(device, lowerCaseModel)) {
							return true;
						}

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	}

	public static boolean blockTransform3D() {
		String deviceModel = Build.MODEL.toLowerCase();
		boolean isMalfunctionModel = deviceList().matchesDevice(deviceModel);
		boolean isBlockedForDevice = false;
		String strMemoryRatio = "0.7";
		String strDeviceScore = "70";

		if (!isMalfunctionModel) {
			float memoryRatio = WXUtils.getFloat(getMemoryThresholdConfig(strMemoryRatio));
			float deviceScoreThreshold = WXUtils.getFloat(getDeviceScoreConfig(
					strDeviceScore));
			OnLineMonitor.PerformanceInfo perfInfo = OnLineMonitor.getOnLineStat().performanceInfo;
			// Blocked when no performance info exists, when the score is below the threshold
			// (default 70), or when heap use exceeds the ratio (default 0.7).
			if ((null == perfInfo ||
					perfInfo.deviceScore < deviceScoreThreshold ||
					isMemoryOverThreshold(memoryRatio))) {

				isBlockedForDevice = true;
			}
		}

		return isMalfunctionModel || isBlockedForDevice;

	}

	private static String getMemoryThresholdConfig(String defaultValue) {
		return getConfig("memoryThreshold", defaultValue);
	}

	private static String getDeviceScoreConfig(String defaultValue) {
		return getConfig("deviceScore", defaultValue);
	}

	/**
	 * 内存用量是否超过限制
	 */
	private static boolean isMemoryOverThreshold(float ratio) {
		float max = Runtime.getRuntime().maxMemory();
		long free = Runtime.getRuntime().freeMemory();
		long total = Runtime.getRuntime().totalMemory();
		// Used heap divided by maximum heap. For example, total 200 MB, free 10 MB and max 256 MB
		// give 190/256 ≈ 0.74, which is above 0.7.
		return (total - free)/max > ratio;
	}
}
