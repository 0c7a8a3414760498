/*
 * Serializable request body for DeviceInfoFacade.reportDeviceInfo, holding device attributes as
 * strings plus appkey, appversion, sdkversion and a needInsert flag. Every field is public and
 * stays at its default, null or false for needInsert, until the caller sets it.
 */
package com.alipay.alideviceinfo.rpc.vo;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class DeviceInfoVO implements Serializable {

	public String os;

	public String ua;

	public String utdid;

	public String umid;

	public String sens;

	public String px;

	public String em;

	public String qemu;

	public String root;

	public String model;

	public String release;

	public String brand;

	public String incremental;

	public String tags;

	public String host;

	public String mac;

	public String imei;

	public String imsi;

	public String w;

	public String apdid;

	public String displayid;

	public String manufacture;

	public String asdk;

	public String machine;

	public String idfa;

	public String h;

	public String board;

	public String device;

	public String appkey;

	public String appversion;

	public String name;
	
	public String iosRelease;

	// 是否要插入一条新的干活
	public boolean needInsert;
	/**
	 * android的情况下传一下sdk版本
	 */
	public String sdkversion;
	
	/**
	 * Separate from release and iosRelease; each of the three is set on its own.
	 */
	public String _release;

	public DeviceInfoVO() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
