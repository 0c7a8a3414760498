/*
 * Sends page assembly results back to JavaScript. On success it invokes the success callback with
 * result "success" and the assembled data. On failure it invokes the fail callback with result
 * "fail" and a fixed message.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

class JSCallbackLoaderListener implements AssembleManager.IPageLoaderCallback {
	final WXAsyncRequireModule module;
	final JSCallback successCallback;
	final JSCallback failCallback;

	JSCallbackLoaderListener(WXAsyncRequireModule module, JSCallback successCallback, JSCallback failCallback) {
		this.module = module;
		this.successCallback = successCallback;
		this.failCallback = failCallback;
	}

	@Override
	public void onFinished(String data) {
		// Either callback may be null, and then that outcome is dropped without anything being
		// sent to JavaScript.
		if (successCallback != null) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", "success");
			jsonObject.put("data", data);
			successCallback.invoke(jsonObject);
		}
	}

	@Override
	public void onFailed() {
		if (failCallback != null) {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("result", "fail");
			jsonObject.put("message", "process failed");
			failCallback.invoke(jsonObject);
		}
	}
}
