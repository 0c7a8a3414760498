/*
 * Handles the first-screen request result. It collects the uri of each seedComboUris entry whose
 * type is js and asks the assemble manager to build them with dependencies for the page. A
 * ComboLoaderCallback later reports the outcome to the loader for the source URL.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class SeedComboCallback extends AssembleLoader.SuccessHandler {
	final AssembleLoader loader;
	final String pageUrl;
	final String sourceUrl;

	SeedComboCallback(AssembleLoader loader, String pageUrl, String sourceUrl) {
		this.loader = loader;
		this.pageUrl = pageUrl;
		this.sourceUrl = sourceUrl;
	}

	@Override
	protected void onSuccess(Object result) {
		super.onSuccess(result);
		if (result instanceof JSONObject) {
			JSONObject resultObj = (JSONObject) result;
			WeexCacheMsgPanel.d("首屏 mtop 请求时间：" + CacheTimings.getInstance().mtopRequestTime);
			JSONArray package_ = resultObj.getJSONArray("seedComboUris");
			// If the result is not an object, the list is missing or empty, or no entry is js, the
			// method returns here without firing success or failure on the loader.
			if (package_ != null && package_.size() > 0) {
				JSONObject comboJSONObject = new JSONObject();
				JSONArray valuePackages = new JSONArray();
				for (int i = 0; i < package_.size(); i++) {
					JSONObject item = package_.getJSONObject(i);
					if ("js".equals(item.getString("type"))) {
						valuePackages.add(item.getString("uri"));
					}
				}
				// Example: entries {type js, uri a} and {type css, uri b} give packages ["a"], and
				// the whole resultObj is what success later carries.
				if (valuePackages.size() > 0) {
					comboJSONObject.put("packages", valuePackages);
					// 通知拿seed combo模块的lib
					long start = System.currentTimeMillis();
					AssembleManager.getInstance().processAssembleWithDep(pageUrl, comboJSONObject.toJSONString(), new ComboLoaderCallback(this, start,resultObj));
				}
			}
		}
	}

}
