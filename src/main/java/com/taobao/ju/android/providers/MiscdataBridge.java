/*
 * Passes a result together with all of its misc data to an injected processor, and does nothing
 * when none is set.
 */
package com.taobao.ju.android.providers;

import com.taobao.ju.android.injectproviders.IMiscdataProcessor;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * wireless 神马服务端特殊返回值处理外接
 * 
 * 
 */
public class MiscdataBridge {

	@ExternalInject
	public static IMiscdataProcessor processor;
	
	/**
	 * miscData 处理
	 */
	public static void process(Object resultObject, Object allMiscData) {
		if(null != processor) {
			processor.process(resultObject, allMiscData);
		}
	}
}
