/*
 * Reply to reportDeviceLocation: an isSuccess flag, false by default, and an error message string.
 */
package com.alipay.alideviceinfo.rpc.vo;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class DeviceLocationRes implements Serializable {
	public boolean isSuccess;

	public String errorMsg;

	public DeviceLocationRes() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
