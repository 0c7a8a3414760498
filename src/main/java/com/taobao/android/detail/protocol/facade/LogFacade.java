/*
 * Forwards log calls and the environment check to DetailAdapterManager.logAdapter. Nothing is
 * output when no adapter is set.
 */
package com.taobao.android.detail.protocol.facade;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.text.TextUtils;


/**
 * 日志管理类，包装所有日志输出
 */
public class LogFacade {

	/**
	 * 输出error日志
	 */
	public static void Loge(String tag, String msg) {
		// A null or empty tag or message is dropped silently and never reaches the adapter. The
		// same check is repeated in each log method.
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
			return;
		}
		// Without a log adapter the message is discarded rather than sent to the system log.
		if (DetailAdapterManager.logAdapter != null) {
			DetailAdapterManager.logAdapter.Loge(tag, msg);
		}
	}

	/**
	 * 输出debug日志
	 */
	public static void Logd(String tag, String msg) {
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
			return;
		}
		if (DetailAdapterManager.logAdapter != null) {
			DetailAdapterManager.logAdapter.Logd(tag, msg);
		}
	}

	/**
	 * 输出info日志
	 */
	public static void Logi(String tag, String msg) {
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
			return;
		}
		if (DetailAdapterManager.logAdapter != null) {
			DetailAdapterManager.logAdapter.Logi(tag, msg);
		}
	}

	/**
	 * 输出warn日志
	 *
	 * @param tag
	 *            标签
	 * @param msg
	 *            消息
	 */
	public static void Logw(String tag, String msg) {
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(msg)) {
			return;
		}
		if (DetailAdapterManager.logAdapter != null) {
			DetailAdapterManager.logAdapter.Logw(tag, msg);
		}
	}

	/**
	 * 是否线上环境，未设置日志适配器时视为线上环境
	 */
	public static boolean isOnlineEnv(){
		// The adapter decides; with no adapter the method falls through to true.
		if(DetailAdapterManager.logAdapter!=null){
			return DetailAdapterManager.logAdapter.isOnlineEnv();
		}
		return true;
	}

	/**
	 * 打印异常，仅在非线上环境
	 */
	public static void printStackTrace(Throwable e){
		// When no adapter is set, isOnlineEnv returns true, so no stack trace is printed.
		if(!isOnlineEnv()&&e!=null){
			e.printStackTrace();
		}
	}
}
