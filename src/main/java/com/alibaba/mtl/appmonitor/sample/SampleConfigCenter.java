/*
 * Connects sampling configuration to whichever config libraries are present at runtime. Presence
 * is checked by class lookup, so a missing library is skipped instead of failing. init wires the
 * detected sources up once per process. updateConfig refreshes only the ConfigContainer-based
 * source.
 */
package com.alibaba.mtl.appmonitor.sample;

import android.content.Context;

import com.taobao.verify.Verifier;

public class SampleConfigCenter {
	
	private static boolean initialized = false;
	
	public SampleConfigCenter() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	public static void init(Context context) {
		if (!initialized) {
			if(isClassAvailable("com.taobao.orange.OrangeConfig")) {
				OrangeConfigAdapter.init(context);
			}

			if(isClassAvailable("com.taobao.wswitch.business.ConfigContainer")) {
				AuksConfigCenter.init(context);
			}
			
			initialized = true;
		}
	}
	
	public static void updateConfig(Context context) {
		if(isClassAvailable("com.taobao.wswitch.business.ConfigContainer")) {
			AuksConfigCenter.refreshConfig();
		}
	}
	
	/**
	 * Only ClassNotFoundException is turned into false; any other error from the lookup propagates
	 * to the caller.
	 */
	private static boolean isClassAvailable(String className) {
		boolean result = false;
		try {
			Class.forName(className);
			result = true;
		} catch(ClassNotFoundException e) {
			result = false;
		}
		return result;
	}
}
