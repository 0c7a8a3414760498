/*
 * Names the switches whose key strings are defined in MiscDataResp and exposes each key through
 * getKey.
 */
package com.taobao.jusdk.model;

public enum MiscSwitch {
	/** 闹钟*/
	ONTIME(MiscDataResp.MISC_SWITCH_KEY_ONTIME),
	/** 自动登陆*/
	AUTO_LOGIN(MiscDataResp.MISC_SWITCH_KEY_AUTOLOGIN),
	/** URL后缀*/
	URL_SUFFIX(MiscDataResp.MISC_SWITCH_KEY_URLSUFFIX),
	/** 使用SPDY*/
	SPDY(MiscDataResp.MISC_SWITCH_KEY_SPDY);
	
	private String key;
	
	private MiscSwitch(String key) {
		this.key = key;
	}
	
	public String getKey(){
		return key;
	}
	
}
