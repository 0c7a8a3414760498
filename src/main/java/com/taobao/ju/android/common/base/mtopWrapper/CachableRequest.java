package com.taobao.ju.android.common.base.mtopWrapper;

/**
 * 标识该请求是可缓存的请求
 * 
 */
public interface CachableRequest {
	/**
	 * 获取缓存标识
	 */
	public String getCacheKey();
}
