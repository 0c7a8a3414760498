/*
 * Exposes two actions to web pages through a JS bridge plugin: opening a URL through the app's
 * navigator, and installing an app package by name. execute matches the action string and hands it
 * to a private handler. Each handled action reports success or error through the callback. Any
 * other action returns false, which signals that this plugin did not handle it.
 */
package com.taobao.ju.android.h5.plugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.silentdownload.appcenter.model.AppCenterManager;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * 通用native插件
 * 
 */
public class BaseNative extends WVApiPlugin {
	public BaseNative() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public boolean execute(String action, String jsonData, WVCallBackContext callback) {
		if ("openWindow".equals(action)) {
			openWindow(jsonData, callback);
		} else if ("installApk".equals(action)) {
			// installApk only yields a boolean. execute turns it into an INSTALL_SUCCESS or
			// INSTALL_ERROR result string.
			boolean success = installApk(jsonData, callback);
			WVResult r = new WVResult();
			if (success) {
				r.setResult("INSTALL_SUCCESS");
				callback.success(r);
			} else {
				r.setResult("INSTALL_ERROR");
				callback.error(r);
			}
		} else {
			return false;
		}
		return true;
	}

	private void openWindow(String jsonData, WVCallBackContext callback) {
		Map<String, Object> dataMap;
		try {
			dataMap = JsonUtils
					.json2map(jsonData);
		} catch (Exception e) {
			Logger2.e("BaseNative", "Error openWindow", e);
			callback.error();
			return;
		}
		// Navigation needs both a non-empty url value in the parsed body and an attached web view.
		// If either is missing, the call gets an error callback.
		if (!StringUtils2.isEmpty((String) dataMap.get("url")) && mWebView != null) {
			JuNavigator.from(mContext).toUri((String) dataMap.get("url"));
			callback.success();
		} else {
			callback.error();
		}
	}

	/**
	 * <pre>
	 * jsonData格式
	 * {"packageName": 爪哇包名}
	 * </pre>
	 */
	private boolean installApk(String jsonData, WVCallBackContext callback) {
		Map<String, Object> dataMap = null;
		try {
			dataMap = JsonUtils.json2map(jsonData);
		} catch (Exception e) {
			Logger2.e("BaseNative", "Error installApk", e);
			return false;
		}
		// An empty or missing packageName returns false without calling the installer, as does
		// unparseable JSON.
		if (StringUtils2.isEmpty((String) dataMap.get("packageName"))) {
			return false;
		} else {
			return new AppCenterManager().install((String) dataMap.get("packageName"));
		}
	}
}
