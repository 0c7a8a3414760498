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
	 * Despite its name, this always returns the same shared instance. The volatile field makes
	 * double-checked locking publish a fully built object.
	 */
	public static KeyFactory newInstance() {		if(mFactory == null) {			synchronized (KeyFactory.class) {				if(mFactory == null) {					mFactory = new KeyFactory();				}			}		}
		return mFactory;
	}
	
	public IInteractSDKProvider.InteractKey getInteractKey(IInteractSDKProvider.KeyMarket value, Map<String, Object> extendsObj) {
		IInteractSDKProvider.InteractKey baseKey = null;
		// A null value throws NullPointerException here. Any type other than HUDONG or
		// DEVICE_CHANNEL returns null.
		switch(value) {
			case HUDONG:
				baseKey = new HudongKey(extendsObj);
				break;
			case DEVICE_CHANNEL:
				baseKey = new DeviceChannelKey(extendsObj);
				break;
		}
		if(baseKey != null) {
			baseKey.enumType = value;
		}
		return baseKey;
	}
}
