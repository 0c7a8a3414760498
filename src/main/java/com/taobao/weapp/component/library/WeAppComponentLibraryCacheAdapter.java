package com.taobao.weapp.component.library;

import com.taobao.weapp.WeAppEngine;

public interface WeAppComponentLibraryCacheAdapter {
	
	/**
	 * Biz types under which the cache stores module rows, the library verify value and the time of
	 * the last update.
	 */
	String CACHE_BIZ_TYPE = "componentLibs";
	String CACHE_VERIFY_TYPE = "componentLibsVerify";
	String CACHE_TIME_STAMP_TYPE = "componentLibsTimestamp";
	
	/**
	 * 从当前cache中查询组件模型树
	 * @param engine
	 * @param name 模型名
	 * @return 模型字符串json
	 */
	String findModuleFromLibCache(WeAppEngine engine, String name);
	/**
	 * 更新cache
	 * @param engine
	 * @param response 网络返回
	 */
	void updateLibCache(WeAppEngine engine, WeAppComponentLibraryUpdateResponse response);

	/**
	 * @return the cached library verify value, or null
	 */
	String getVerifyFromCache(WeAppEngine engine);
	
	/**
	 * Epoch milliseconds of the last cache update, or 0 when none is stored.
	 */
	long getTimestampFromCache(WeAppEngine engine);

	void destroy();
	
}
