/*
 * Reports the app's moves to the foreground and background to an injected provider; both calls are
 * dropped while none is set.
 */
package com.taobao.ju.android.providers;

import com.taobao.ju.android.injectproviders.ITaobaoAgooProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * agoo外接类
 * 
 * 
 */
public class TaobaoAgooBridge {
	@ExternalInject
	public static ITaobaoAgooProvider taobaoAgooProvider;
	
	/**
	 * 进入前台
	 */
	public static void enterForeground() {
		if(null != taobaoAgooProvider) {
			taobaoAgooProvider.enterForeground();
		}
	}
	
	/**
	 * 进入后台
	 */
	public static void enterBackgroud() {
		if(null != taobaoAgooProvider) {
			taobaoAgooProvider.enterBackgroud();
		}
	}
}
