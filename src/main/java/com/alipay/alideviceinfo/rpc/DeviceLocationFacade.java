/*
 * RPC interface whose single call sends a DeviceLocationVO, holding an lbsInfo string and an
 * apdId, and returns a DeviceLocationRes, tagged with its own operation string.
 */
package com.alipay.alideviceinfo.rpc;

import com.ali.user.mobile.rpc.OperationType;
import com.alipay.alideviceinfo.rpc.vo.DeviceLocationRes;
import com.alipay.alideviceinfo.rpc.vo.DeviceLocationVO;
import com.taobao.verify.Verifier;

public abstract interface DeviceLocationFacade {
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	@OperationType("alipay.alideviceinfo.reportDeviceLocation")
	public abstract DeviceLocationRes reportDeviceLocation(DeviceLocationVO vo);
}
