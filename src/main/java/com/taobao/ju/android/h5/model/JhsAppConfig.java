/*
 * Parses a comma-separated key:value string into two flags, which stay false when the string is
 * empty or a key is missing.
 */
package com.taobao.ju.android.h5.model;

import android.text.TextUtils;

public class JhsAppConfig {
	/**
	 * h5中隐藏头部
	 */
	public boolean hideTopBar = false;
	
	public boolean isSimulateScroll = false;

	public static JhsAppConfig parseJhsAppConfig(String configStr){
		JhsAppConfig ja = new JhsAppConfig();
		if (!TextUtils.isEmpty(configStr)) {
			String postfixRemoved = configStr;
			if(postfixRemoved.startsWith("\"")){
				// Drops the first and last characters, assuming a closing quote.
				postfixRemoved = postfixRemoved.substring(1, postfixRemoved.length()-1);
			}
			String[] configArrs = postfixRemoved.split(",");
			ja.hideTopBar = matchFlag(configArrs, "hideTopBar", "true");
			ja.isSimulateScroll = matchFlag(configArrs, "isSimulateScroll", "true");
		}
		return ja;
	}

	private static boolean matchFlag(String[] configArrs,String keyM, String valueM){
		boolean result = false;
		String concat = keyM + ":" + valueM;
		for(String item : configArrs){
			// Keys match by case-sensitive prefix with no trimming, the value ignores case, and
			// the last matching item wins.
			if(item != null && item.startsWith(keyM)){
				result = item.equalsIgnoreCase(concat);
			}
		}
		return result;
	}
}
