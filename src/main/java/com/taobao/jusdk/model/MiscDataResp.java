/*
 * Response wrapper for one configuration entry plus an item count, along with the string constants
 * used as switch keys and on/off values.
 */
package com.taobao.jusdk.model;

public class MiscDataResp{
	public MiscData model;
	public int itemCount;
	
	/** 离散量开关值*/
	public static final String SWITCH_ON = "on";
	/**
	 * The off value is the two letters "of", so comparing against "off" will not match.
	 */
	public static final String SWITCH_OFF = "of";

	/** 离散量参数：闹钟*/
	public static final String MISC_SWITCH_KEY_ONTIME = "onTime";
	/** 离散量参数：自动登陆*/
	public static final String MISC_SWITCH_KEY_AUTOLOGIN = "autoLogin";
	/** 离散量参数：后缀*/
	public static final String MISC_SWITCH_KEY_URLSUFFIX = "urlSuffix";
	/** 离散量参数：SPDY*/
	public static final String MISC_SWITCH_KEY_SPDY = "useSpdy";
}
