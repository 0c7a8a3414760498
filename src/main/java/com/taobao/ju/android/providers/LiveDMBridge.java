/*
 * Forwards message-push setup, dispatcher registration and history pulls to a provider held in a
 * static field; each call is skipped while the field is null.
 */
package com.taobao.ju.android.providers;

import com.taobao.ju.android.injectproviders.ILiveDMProvider;

/**
 * 消息推送时候的一些行为
 * 
 */
public class LiveDMBridge {

	public static ILiveDMProvider iLiveDMProvider;
	
	/**
	 * 注册dispatcher
	 */
	public static void registerDispatcher() {
		if(null != iLiveDMProvider) {
			iLiveDMProvider.registerDispatcher();
		}
	}
	
	/**
	 * 初始化
	 */
	public static void init(String dmCenterAppKey, Object messageHandler) {
		if(null != iLiveDMProvider) {
			iLiveDMProvider.init(dmCenterAppKey, messageHandler);
		}
	}

	/**
	 * 拉取历史消息
	 */
	public static void pullMessages(int pageNo, String topic, int pageSize) {
		if(null != iLiveDMProvider) {
			iLiveDMProvider.pullMessages(pageNo, topic, pageSize);
		}
	}
}
