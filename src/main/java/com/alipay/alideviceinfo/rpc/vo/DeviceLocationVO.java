/*
 * Request body for reportDeviceLocation, carrying an lbsInfo string and an apdId, both null until
 * set.
 */
package com.alipay.alideviceinfo.rpc.vo;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class DeviceLocationVO implements Serializable {
	public String lbsInfo;

	public String apdId;

	public DeviceLocationVO() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
