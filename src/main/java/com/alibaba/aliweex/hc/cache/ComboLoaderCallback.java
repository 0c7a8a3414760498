/*
 * Finishes the seed combo step: after assembly succeeds it stores the script in the response data
 * and fires success for the parent's source URL; if assembly fails it fires failure.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.fastjson.JSONObject;

 class ComboLoaderCallback implements AssembleManager.IPageLoaderCallback {
	final SeedComboCallback parent;
	final long startTime;
	final JSONObject data;

	 ComboLoaderCallback(SeedComboCallback parent, long start, JSONObject packages) {
		this.parent = parent;
		startTime = start;
		data = packages;
	}

	@Override
	public void onFinished(String jsScript) {
		// Elapsed time is measured from the stamp taken just before assembly started and is stored
		// in the shared CacheTimings singleton.
		long assembleTime = System.currentTimeMillis() - startTime;
		CacheTimings.getInstance().assembleTime = assembleTime;
		WeexCacheMsgPanel.d("首屏模块处理时间：" + CacheTimings.getInstance().assembleTime);
		data.put("comboJSScript", jsScript);

		parent.loader.fireSuccess(parent.sourceUrl, data);
	}

	@Override
	public void onFailed() {
		parent.loader.fireFail(parent.sourceUrl);
	}
}
