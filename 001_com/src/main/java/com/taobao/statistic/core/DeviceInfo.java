package com.taobao.statistic.core;

import android.content.Context;

import com.alibaba.analytics.a.q;
import com.ut.device.UTDevice;

public class DeviceInfo {

	private static Device s_device = null;

	@Deprecated
	public static Device getDevice(Context context) {
		Device device = null;
		// The first call's values are cached in s_device, and every later call returns that same
		// Device.
		if (s_device != null) {
			device = s_device;
		} else {
			device = new Device();
			
			device.imei = q.getImei(context);
			device.imsi = q.getImsi(context);
			device.udid = UTDevice.getUtdid(context);
						
			s_device = device;
		}

		return device;
	}
}
