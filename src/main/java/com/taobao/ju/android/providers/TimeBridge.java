/*
 * Single static entry point for server time, delegating to an injected time provider that is read
 * afresh on each call.
 */
package com.taobao.ju.android.providers;

import com.taobao.ju.android.injectproviders.ITimeProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 获取服务器时间
 * 
 */
public class TimeBridge {
	@ExternalInject
	public static ITimeProvider iTimeProvider;
	
	/**
	 * 获取当前的服务器时间，未注入时返回0
	 */
	public static long getNowServerTime() {
		return null != iTimeProvider ? iTimeProvider.getNowServerTime() : 0;
	}
}
