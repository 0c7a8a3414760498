/*
 * Holds SDK settings as public, mutable fields: a debug flag, three string identifiers that start
 * empty, and a static flag shared by every instance.
 */
package com.taobao.ma.common.config;

/**
 * 
 * 功能描述：编码Config
 * 
 */

public class SdkConfig {
	public static boolean hasSoLoaded = false;
	/**
	 * 空字符串
	 */
	public final String EMPTY_STRING = "";

	/**
	 * 是否DEBUG模式
	 */
	public boolean isDebug = false;

	/**
	 * appkey
	 */
	public String appkey = EMPTY_STRING;

	/**
	 * utdid
	 */
	public String utdid = EMPTY_STRING;

	public String onesdkversion = EMPTY_STRING;
}
