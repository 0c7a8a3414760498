/*
 * RPC interface with one call that sends a DeviceInfoVO and returns a DeviceInfoRes, tagged with
 * the operation string alipay.alideviceinfo.reportDeviceInfo.
 */
package com.alipay.alideviceinfo.rpc;

import com.ali.user.mobile.rpc.OperationType;
import com.alipay.alideviceinfo.rpc.vo.DeviceInfoRes;
import com.alipay.alideviceinfo.rpc.vo.DeviceInfoVO;
import com.taobao.verify.Verifier;

public abstract interface DeviceInfoFacade {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	@OperationType("alipay.alideviceinfo.reportDeviceInfo")
	public abstract DeviceInfoRes reportDeviceInfo(DeviceInfoVO vo);
}
