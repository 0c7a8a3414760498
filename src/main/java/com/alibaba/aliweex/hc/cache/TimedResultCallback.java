/*
 * Success handler that records the request's elapsed time as the mtop request time. It then
 * unwraps data.resultValue from a JSON result and passes it to the wrapped handler.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.fastjson.JSONObject;

class TimedResultCallback extends AssembleLoader.SuccessHandler {
	final AssembleLoader loader;
	final long startTime;
	final AssembleLoader.SuccessHandler callback;

	TimedResultCallback(AssembleLoader loader, long start, AssembleLoader.SuccessHandler callback) {
		this.loader = loader;
		startTime = start;
		this.callback = callback;
	}

	@Override
	protected void onSuccess(Object result) {
		super.onSuccess(result);
		long time = System.currentTimeMillis() - startTime;
		CacheTimings.getInstance().mtopRequestTime = time;
		// The timing is recorded first, so it is kept even when the result is not a JSON object or
		// a level is missing and nothing is forwarded.
		if (result instanceof JSONObject) {
			JSONObject dataObj = ((JSONObject) result).getJSONObject("data");
			if (dataObj != null) {
				JSONObject resultValue = dataObj.getJSONObject("resultValue");
				if (resultValue != null) {
					// 下一步处理
					callback.onSuccess(resultValue);
				}
			}
		}
	}
}
