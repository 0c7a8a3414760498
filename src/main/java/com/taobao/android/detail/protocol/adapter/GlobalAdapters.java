/*
 * Holds process-wide adapter instances as static fields that callers assign and read directly;
 * every reference starts as null and each flag as false until assigned. Only the WeApp adapter is
 * private and is reached through its getter and setter.
 */
package com.taobao.android.detail.protocol.adapter;

import com.taobao.android.detail.protocol.adapter.core.IActivityAdapter;
import com.taobao.android.detail.protocol.adapter.core.IAppAdapter;
import com.taobao.android.detail.protocol.adapter.core.IImageLoaderAdapter;
import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;
import com.taobao.android.detail.protocol.adapter.core.INavAdapter;
import com.taobao.android.detail.protocol.adapter.core.IShareAdapter;
import com.taobao.android.detail.protocol.adapter.core.IWeAppAdapter;
import com.taobao.android.detail.protocol.adapter.optional.IActionBarMsgAdapter;
import com.taobao.android.detail.protocol.adapter.optional.IConfigAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ILocationAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ILogAdapter;
import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;

/**
 * 全局适配器
 */
public class GlobalAdapters {
	/**
	 * Reachable only through getWeAppAdapter and setWeAppAdapter below, unlike the other adapters,
	 * which are public fields.
	 */
	private static IWeAppAdapter weAppAdapter;
	/**
	 * Starts false; no code in this class sets it, so whoever assigns the adapters must also set
	 * this flag.
	 */
	public static boolean init = false;

	public static IActivityAdapter activityAdapter = null;

	public static IAppAdapter appAdapter = null;

	//图片加载类
	public static IImageLoaderAdapter imageLoaderAdapter = null;

	//登录类接口
	public static ILoginAdapter loginAdapter = null;

	public static INavAdapter navAdapter = null;

	public static IShareAdapter shareAdapter = null;

	public static IActionBarMsgAdapter actionBarMsgAdapter = null;

	public static IConfigAdapter configAdapter = null;

	public static ILogAdapter logAdapter = null;

	public static ITrackAdapter trackAdapter=null;

	public static ILocationAdapter locationAdapter=null;

	/**
	 * Starts false, so video support stays off unless some caller sets it to true.
	 */
	public static boolean supportVideo = false;

	/**
	 * Returns null until setWeAppAdapter has been called.
	 */
	public static IWeAppAdapter getWeAppAdapter() {
		return weAppAdapter;
	}

	/**
	 * Replaces any earlier adapter; passing null clears it.
	 */
	public static void setWeAppAdapter(IWeAppAdapter mWeAppAdapter){
		weAppAdapter = mWeAppAdapter;
	}
}
