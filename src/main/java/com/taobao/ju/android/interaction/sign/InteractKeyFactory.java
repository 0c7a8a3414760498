/*
 * Provides a lazily created singleton that turns a KeyMarket value into a new key object and tags
 * that key with the value.
 */
package com.taobao.ju.android.interaction.sign;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;

import java.util.Map;

public class InteractKeyFactory {
	
	private static volatile InteractKeyFactory instance;
	private InteractKeyFactory(){
		
	}
	/**
	 * Always returns the one shared instance.
	 */
	public static InteractKeyFactory getInstance(){
		// Uses double-checked locking, and the volatile field makes the finished instance visible
		// to other threads.
		if(instance==null){
			synchronized (InteractKeyFactory.class) {
				if(instance==null){
					instance = new InteractKeyFactory();
				}
			}
		}
		return instance;		
	}
	//判断玲通类打通类型：
	public IInteractSDKProvider.InteractKey getInteractKey(IInteractSDKProvider.KeyMarket enumType,Map<String,Object> intentParams){
		
		IInteractSDKProvider.InteractKey interactKey = null;
		
		// Only DEVICE_CHANNEL and HUDONG produce a key, so other values return null, and a null
		// enumType throws NullPointerException at this switch.
		switch (enumType) {
		case DEVICE_CHANNEL:
			interactKey = new DeviceChannelKey(intentParams);
			break;
		case HUDONG:
			interactKey = new HudongKey(intentParams);
			break;
		default:
			break;
		}
		if(interactKey != null){
			interactKey.enumType = enumType;
		}
		
		return interactKey;
	}

}
