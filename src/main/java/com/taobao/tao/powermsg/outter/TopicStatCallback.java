/*
 * Turns a topic statistics result into a string reply on a WindVane callback context, echoing back
 * the argument given at construction. A reply is sent on every call, even when no statistics could
 * be read.
 */
package com.taobao.tao.powermsg.outter;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.protocol.sysData.nano.SysBizV1;

import java.util.HashMap;
import java.util.Map;

class TopicStatCallback implements IPowerMsgCallback {
	
	final PowerMsg4WW powerMsg;
	final WVCallBackContext context;
	final String arg;

	TopicStatCallback(PowerMsg4WW powerMsg, WVCallBackContext context, String arg){
		this.powerMsg = powerMsg;
		this.context = context;
		this.arg = arg;
	}

	@Override
	public void onResult(final int code, Map<String, Object> result,
			Object... args) {
		final Map<String, Object> stat = new HashMap<String, Object>();
		// Counts are copied only when code is 1000 and result holds a SysBizV1.c under "data"; in
		// every other case the reply carries an empty map as "data".
		if(code == 1000 && result != null){
			Object _data = result.get("data");
			if(_data instanceof SysBizV1.c){
				SysBizV1.c data = (SysBizV1.c)_data;
				String message = "TopicStat " + data.totalNum;
				stat.put("visitNum", data.visitNum);
				stat.put("onlineNum", data.onlineNum);
				stat.put("totalNum", data.totalNum);
				stat.put("msgNum", data.msgNum);
				stat.put("digNum", data.digNum);
			}
		}
		// The reply is HashMap.toString output, not JSON.
		context.success(new HashMap<String, Object>(){
			{
				put("state", code);
				put("data", stat);
				put("arg", arg);
			}
		}.toString());
	}
	
}
