package com.taobao.ju.android.interaction.sign;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;

import java.util.Map;

/**
 * Creates InteractKey instances for a KeyMarket type
 */
public class KeyFactory {
	
	private static volatile KeyFactory mFactory;
	
	private KeyFactory() {
	}
	
	/**
	 * Always returns the same shared instance. The volatile field makes
	 * double-checked locking publish a fully built object.
	 */
	public static KeyFactory getInstance() {		if(mFactory == null) {			synchronized (KeyFactory.class) {				if(mFactory == null) {					mFactory = new KeyFactory();				}			}		}
		return mFactory;
	}
	
	public IInteractSDKProvider.InteractKey getInteractKey(IInteractSDKProvider.KeyMarket enumType, Map<String, Object> intentParams) {
		IInteractSDKProvider.InteractKey interactKey = null;
		// A null enumType throws NullPointerException here. Any type other than HUDONG or
		// DEVICE_CHANNEL returns null.
		switch(enumType) {
			case HUDONG:
				interactKey = new HudongKey(intentParams);
				break;
			case DEVICE_CHANNEL:
				interactKey = new DeviceChannelKey(intentParams);
				break;
		}
		if(interactKey != null) {
			interactKey.enumType = enumType;
		}
		return interactKey;
	}
}
