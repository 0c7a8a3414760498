/*
 * Forwards the extras of a result to an injected processor, and does nothing when none is set.
 */
package com.taobao.ju.android.providers;

import com.taobao.ju.android.injectproviders.IJuMiscdataProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 聚划算尾巴类型处理外接
 * 
 * 
 */
public class JuMiscdataBridge {

	@ExternalInject
	public static IJuMiscdataProcessor processor;
	
	/**
	 * miscData中 extras处理
	 */
	public static void processExtra(Object resultObject, Object extras) {
		if(null != processor) {
			processor.processExtra(resultObject, extras);
		}
	}
}
