/*
 * Forwards two URL checks to an injected processor; each check returns false while no processor is
 * injected.
 */
package com.taobao.ju.android.bridge;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IInterceptWVURLUrlProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

public class InterceptHelper {

	/**
	 * Stays null until external injection; both methods read it on every call.
	 */
	@ExternalInject
	public static IInterceptWVURLUrlProcessor processor;

	public static boolean processYiyuan(Activity act, String jsUrl) {
		if (processor != null){
			return processor.processYiyuan(act, jsUrl);
		}
			
		return false;
	}

	public static boolean processAliPay(Activity act, String jsUrl) {
		if (processor != null){
			return processor.processAliPay(act, jsUrl);
		}
		return false;

	}
}
