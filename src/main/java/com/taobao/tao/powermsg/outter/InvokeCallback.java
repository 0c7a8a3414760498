/*
 * Adapts a PowerMsg callback result to PowerMsg4WW.invoke, passing along the argument string and
 * WindVane context captured at construction.
 */
package com.taobao.tao.powermsg.outter;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.tao.powermsg.common.IPowerMsgCallback;

import java.util.Map;

class InvokeCallback implements IPowerMsgCallback {
	
	final PowerMsg4WW powerMsg;
	final String arg;
	final WVCallBackContext context;
	InvokeCallback(PowerMsg4WW powerMsg, String arg, WVCallBackContext context){
		this.powerMsg = powerMsg;
		this.arg = arg;
		this.context = context;
	}

	@Override
	public void onResult(int code, Map<String, Object> data,
			Object... paramArgs) {
		// Extra callback arguments are dropped; only code and data are forwarded.
		powerMsg.invoke(code, data, arg, context);
	}

}
