/*
 * Holds process-wide static state for the order code. init() captures the application context and
 * the app's ttid, name and version, and free() clears them again. Each API name and version getter
 * reads a key from the "trade_debug_order" preferences store. When that key is missing or empty,
 * it falls back to a built-in string, or for app name and version to the values captured by
 * init(). The store is opened through sAppContext, so every override is ignored before init() and
 * after free().
 */
package com.taobao.order;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taobao.order.protocol.ApiProtocol;
import com.taobao.order.utils.OrderProfiler;

public class OrderSdk {
	private static Context sAppContext;
	private static String sAppTtid;
	private static String sAppName;
	private static String sAppVersion;
	private static boolean sPrintLog = false;
	private static ApiProtocol sApiProtocol;

	public static void init(Context context) {
		// The application context is kept instead of the passed one so that a static field never
		// holds an Activity alive.
		sAppContext = context.getApplicationContext();
		sAppTtid = OrderProfiler.getTtid(sAppContext);
		sAppName = OrderProfiler.getAppName(sAppContext);
		sAppVersion = OrderProfiler.getAppVersion(sAppContext);
		// 加载引擎
		OrderEngine.getInstance();
	}

	/**
	 * True only after init() has run with all three profiler calls returning non-null values, and
	 * false again once free() runs.
	 */
	public static boolean isValidEngine() {
		return sAppContext != null && sAppTtid != null && sAppName != null && sAppVersion != null;
	}

	/**
	 * 释放引擎，会做彻底的清理操作
	 */
	public static void free() {
		// Only these four fields are cleared; sPrintLog and sApiProtocol keep whatever values they
		// had.
		sAppContext = null;
		sAppTtid = null;
		sAppName = null;
		sAppVersion = null;
	}

	public static boolean isPrintLog() {
		return sPrintLog;
	}

	/**
	 * @param show
	 *            the sPrintLog to set
	 */
	public static void setLogSwitcher(boolean show) {
		sPrintLog = show;
	}

	/**
	 * @return the sAppTtid
	 */
	public static String getAppTtid() {
		return sAppTtid;
	}

	/**
	 * @return the sAppContext
	 */
	public static Context getAppContext() {
		return sAppContext;
	}

	/**
	 * @return the sAppName
	 */
	private static String getAppNameInternal() {
		return sAppName;
	}
	
	/**
	 * @return the sAppVersion
	 */
	private static String getAppVersionInternal() {
		return sAppVersion;
	}

	/**
	 * 仅调试环境下，才可以获取协议数据
	 * 
	 * @return ApiProtocol 协议实体
	 */
	public static ApiProtocol getApiProtocol() {
		// Returns null whenever the log switch is off, even if a protocol has been set.
		return isPrintLog() ? sApiProtocol : null;
	}

	/**
	 * 设置协议
	 * 
	 * @param protocol
	 *            协议实体
	 */
	public static void setApiProtocol(ApiProtocol protocol) {
		sApiProtocol = protocol;
	}

	/**
	 * 获取订单列表的mtop请求
	 * 
	 * @return orderList
	 */
	public static String getListApiName() {
		String orderList = null;
		// Null before init() or after free(), in which case the built-in default below is
		// returned.
		SharedPreferences sp = getSharedPreferences();
		if (sp != null)
			orderList = sp.getString("orderListName", null);
		// isEmpty treats a stored "" like a missing key, so an empty override cannot blank out the
		// API name.
		if (TextUtils.isEmpty(orderList))
			orderList = "mtop.order.queryBoughtList";
		return orderList;
	}

	/**
	 * 获取订单列表的mtop请求版本号
	 * 
	 * @return version
	 */
	public static String getListApiV() {
		String listVersion = null;
		SharedPreferences sp = getSharedPreferences();
		if (sp != null)
			listVersion = sp.getString("orderListVersion", null);
		if (TextUtils.isEmpty(listVersion))
			listVersion = "4.0";
		return listVersion;
	}

	/**
	 * 获取订单详情的mtop请求
	 * 
	 * @return detailName
	 */
	public static String getDetailApiName() {
		String detailName = null;
		SharedPreferences sp = getSharedPreferences();
		if (sp != null)
			detailName = sp.getString("orderDetailName", null);
		if (TextUtils.isEmpty(detailName))
			detailName = "mtop.order.queryDetail";
		return detailName;
	}

	/**
	 * 获取订单详情的mtop请求版本号
	 * 
	 * @return version
	 */
	public static String getDetailApiV() {
		String detailVersion = null;
		SharedPreferences sp = getSharedPreferences();
		if (sp != null)
			detailVersion = sp.getString("orderDetailVersion", null);
		if (TextUtils.isEmpty(detailVersion))
			detailVersion = "4.0";
		return detailVersion;
	}

	/**
	 * 获取订单的mtop请求appName
	 * 
	 * @return appName
	 */
	public static String getAppName() {
		String appName = null;
		SharedPreferences sp = getSharedPreferences();
		if (sp != null)
			appName = sp.getString("orderAppName", null);
		// Falls back to the name captured by init(), which is itself null before init() or after
		// free().
		if (TextUtils.isEmpty(appName))
			appName = getAppNameInternal();
		return appName;
	}

	/**
	 * 获取订单的mtop请求version
	 * 
	 * @return version
	 */
	public static String getAppVersion() {
		String appV = null;
		SharedPreferences sp = getSharedPreferences();
		if (sp != null)
			appV = sp.getString("orderAppVersion", null);
		if (TextUtils.isEmpty(appV))
			appV = getAppVersionInternal();
		return appV;
	}
	
	public static SharedPreferences getSharedPreferences(){
		// Opened on every call rather than cached, so it follows sAppContext through init() and
		// free().
		SharedPreferences SP = sAppContext != null?sAppContext.getSharedPreferences("trade_debug_order", Context.MODE_APPEND):null;
		return SP;
	}

}
