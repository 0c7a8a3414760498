package com.taobao.ju.android;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.accs.ACCSManager;
import com.taobao.tao.log.ITLogResponse;

class AccsResponseSender implements ITLogResponse {

	final JuInitManager owner;

	AccsResponseSender(JuInitManager owner) {
		this.owner = owner;
	}

	@Override
	public void sendResponse(Context context, String userId, String serviceId, JSONObject params, String msgId) {
		if (params != null) {
			ACCSManager.sendData(context, userId, serviceId, params.toString().getBytes(), msgId);
		}
	}
}
