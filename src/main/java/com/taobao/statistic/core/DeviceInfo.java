/*
 * Builds a Device holding IMEI, IMSI and UTDID read through the given context, then caches it
 * statically for later calls.
 */
package com.taobao.statistic.core;

import android.content.Context;

import com.alibaba.analytics.a.q;
import com.ut.device.UTDevice;

public class DeviceInfo {

	private static Device s_device = null;

	@Deprecated
	public static Device getDevice(Context context) {
		Device device = null;
		if (s_device != null) {
			device = s_device;
		} else {
			device = new Device();
			
			device.setImei(q.getImei(context));
			device.setImsi(q.getImsi(context));
			device.setUdid(UTDevice.getUtdid(context));
						
			// Later calls return this cached Device and ignore their context argument.
			s_device = device;
		}

		return device;
	}
}
