/*
 * Shared constants: a log tag and integer codes 1 to 5 for file directory categories.
 */
package com.taobao.ju.android.sdk;

public interface IBaseConstants {
	
	/**
	 * 日志显示标签
	 */
	public static final String LOG_TAG = "JU";
	
	/**
	 * 文件目录类别
	 */
	public static final int COMMON_FILE = 1;
	public static final int ALBUM_FILE = 2;
	public static final int FILES_FILE = 3;
	public static final int CACHE_FILE = 4;
	public static final int MOVIES_FILE = 5;
}
