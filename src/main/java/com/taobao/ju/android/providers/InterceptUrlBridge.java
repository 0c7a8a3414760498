/*
 * Lets an injected processor take over two kinds of URL for an activity; with no processor set,
 * both checks return false without looking at the URL.
 */
package com.taobao.ju.android.providers;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IInterceptWVURLUrlProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 需要外部接管的处理url
 * 
 */
public class InterceptUrlBridge {

	@ExternalInject
	public static IInterceptWVURLUrlProcessor processor;

	/**
	 * url 是否一元购
	 */
	public static boolean processYiyuan(Activity activity, String url) {
		return null != processor ? processor.processYiyuan(activity, url) : false;
	}
	
	/**
	 * url 是否支付宝支付
	 */
	public static boolean processAliPay(Activity activity, String url) {
		return null != processor ? processor.processAliPay(activity, url) : false;
	}
}
