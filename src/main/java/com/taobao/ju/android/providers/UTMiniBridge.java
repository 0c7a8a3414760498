/*
 * Passes the Application to an injected provider to start statistics, and skips that start when no
 * provider has been set.
 */
package com.taobao.ju.android.providers;

import android.app.Application;

import com.taobao.ju.android.injectproviders.IUTMiniInitProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * utmini统计初始化外接
 * 
 * 
 */
public class UTMiniBridge {

	@ExternalInject
	public static IUTMiniInitProvider utMiniProvider;
	
	public static void initForUTMini(Application app) {
		if(null != utMiniProvider) {
			utMiniProvider.initForUTMini(app);
		}
	}
}
