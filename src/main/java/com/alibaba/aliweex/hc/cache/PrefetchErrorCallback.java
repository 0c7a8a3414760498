/*
 * Failure handler for data prefetch that, after the base handling, reports error code -198 and a
 * fixed message to the prefetch callback.
 */
package com.alibaba.aliweex.hc.cache;

import com.taobao.weaver.prefetch.PrefetchDataCallback;

class PrefetchErrorCallback extends AssembleLoader.FailureHandler {
	final WeexCacheHandler context;
	final PrefetchDataCallback callback;

	PrefetchErrorCallback(WeexCacheHandler context, PrefetchDataCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected void onFailure(Object result) {
		super.onFailure(result);
		callback.onError("-198", "request data error");
	}
}
