/*
 * Looks up two promotional strings by key through MiscDataUtil, with fixed fallback defaults.
 */
package com.taobao.ju.android.category.util;

import com.taobao.ju.android.common.miscdata.MiscDataUtil;

public class Messages {
	private static String OPTION_MORE_KEY = "HOME_OPTION_MORE";
	private static String OPTION_MORE_DEFAULT = "明日好货抢先看";
	
	private static String OPTION_ALL_MORE_KEY = "HOME_OPTION_ALL_MORE";
	private static String OPTION_ALL_MORE_DEFAULT = "千款好货早知道";
	
	public static String getOptionMore(String placeHolder){
		// The placeholder only appears if the fetched text has a format specifier; otherwise
		// String.format drops it.
		return String.format(MiscDataUtil.getMessage(OPTION_MORE_KEY, OPTION_MORE_DEFAULT), placeHolder);
	}

	public static String getOptionAllMore(){
		return MiscDataUtil.getMessage(OPTION_ALL_MORE_KEY, OPTION_ALL_MORE_DEFAULT);
	}
}
