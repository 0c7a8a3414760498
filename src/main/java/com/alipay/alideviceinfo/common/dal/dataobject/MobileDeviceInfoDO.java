/*
 * Serializable record of one device report: a numeric id, creation and modification dates, and
 * string-valued device attributes such as os, model, brand, mac, imei and imsi. Every field is
 * public and has no checks. Its attribute fields are all found in DeviceInfoVO, which adds appkey,
 * appversion, iosRelease, needInsert, sdkversion and _release but has no id or dates.
 */
package com.alipay.alideviceinfo.common.dal.dataobject;

import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.Date;

public class MobileDeviceInfoDO implements Serializable{

	public long id;

	public Date gmtCreated;

	public Date gmtModified;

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

	public String w;

	public String apdid;

	public String imsi;

	public String name;

	public String manufacture;

	public String asdk;

	public String machine;

	public String idfa;

	public String h;

	public String board;

	public String device;

	public String displayid;

	public MobileDeviceInfoDO() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
