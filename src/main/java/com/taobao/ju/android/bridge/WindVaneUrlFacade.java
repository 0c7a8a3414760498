/*
 * Offers a url to an injected IJuWindVaneUrlProcessor, either as a general url or as a yiyuan url,
 * and reports whether it was handled. It returns false when no processor is injected.
 */
package com.taobao.ju.android.bridge;

import android.app.Activity;

import com.taobao.ju.android.injectproviders.IJuWindVaneUrlProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

public class WindVaneUrlFacade {
	@ExternalInject
	public static IJuWindVaneUrlProcessor processor;
	
	/**
	 * 交给注入的处理器处理url
	 * 
	 * @param url
	 *            待处理的url
	 * @return 是否已处理，未注入时为false
	 */
	public static boolean process(Activity pTopAct, String url) {
		if(processor != null){
			return processor.process(pTopAct, url);
		}
		return false;
	}
	
	/**
	 * 交给注入的处理器处理一元的url
	 * 
	 * @param url
	 *            待处理的url
	 * @return 是否已处理，未注入时为false
	 */
	public static boolean processYiyuan(Activity pTopAct, String url) {
		if(processor != null){
			return processor.processYiyuan(pTopAct, url);
		}
		return false;
	}
	
	/**
	 * Returns the raw field, which may be null, so callers must check it.
	 */
	public static IJuWindVaneUrlProcessor getProcessor(){
		return processor;
	}
}
