/*
 * Routes result checks to an injected provider. Without one, isCartRequest returns false and both
 * throw methods return normally, so the calling code goes on as if no exception applied.
 */
package com.taobao.ju.android.providers;

import com.taobao.ju.android.injectproviders.IMtopResultCheckerProvider;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.exception.JuException;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * MtopResult check类
 * 
 */
public class MtopResultCheckerBridge {

	@ExternalInject
	public static IMtopResultCheckerProvider mtopResultCheckerProvider;
	
	 /**
     * 是否是购物车
     */
	public static boolean isCartRequest(String api) {
		return null != mtopResultCheckerProvider ? mtopResultCheckerProvider.isCartRequest(api) : false;
	}
	
	/**
	 * Throws only if the provider throws; the api, the code and the caught JuException are handed
	 * over unchanged.
	 */
	public static void throwJuLoginCheckCodeException(String api, String code,
			JuException e) throws GenericException {
		if(null != mtopResultCheckerProvider) {
			mtopResultCheckerProvider.throwJuLoginCheckCodeException(api, code, e);
		}
	}
	
	public static void throwJuNotLoginException(JuException e)
			throws GenericException {
		if(null != mtopResultCheckerProvider) {
			mtopResultCheckerProvider.throwJuNotLoginException(e);
		}
	}
}
