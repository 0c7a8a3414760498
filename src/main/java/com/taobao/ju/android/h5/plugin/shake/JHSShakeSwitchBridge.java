/*
 * Lets a web page turn the shake feature on or off. execute accepts only the enableShake action.
 * enableShake parses the JSON params into a map and, depending on the enable value, tells the
 * ShakeBridgeManager singleton to resume or pause, which notifies every registered listener.
 */
package com.taobao.ju.android.h5.plugin.shake;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.Map;

/**
 * h5控制摇一摇开关
 * 
 *
 */
public class JHSShakeSwitchBridge extends WVApiPlugin{
	@Override
	public boolean execute(String action, String params, WVCallBackContext callback)
	{
		// Stays false for any action other than enableShake, telling the caller this plugin did
		// not handle it.
		boolean isSyn=false;
		if((!TextUtils.isEmpty(action)) && TextUtils.equals(action, "enableShake")){
			isSyn=true;
			enableShake(params);
		}
		return isSyn;
	}

	/**
	 * 通过H5页面调用，开启关闭摇一摇,
	 */
	public synchronized void enableShake(String params) {
		Map<String, String> paramsMap = null;
		try {
			paramsMap = JsonUtils.json2map(params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If parsing threw, the map is still null and the shake state is left unchanged.
		if(paramsMap != null){
			String enable = paramsMap.get("enable");
			LogUtil.i("ShakeHelper", "enableShake enable = "+enable);
			// Only the exact strings YES and NO have an effect; any other value, lowercase
			// included, or a missing key does nothing.
			if ("YES".equals(enable)) {
				continueShake();
			} else if ("NO".equals(enable)) {
				suspendShake();
			}
		}

	}

	/**
	 * 恢复摇一摇
	 */
	private void continueShake(){
		ShakeBridgeManager.getInstance().continueShake();
	}

	/**
	 * 暂停摇一摇
	 */
	private void suspendShake(){
		ShakeBridgeManager.getInstance().suspendShake();
	}
	
}
