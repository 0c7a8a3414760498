/*
 * Handles the "goToOrder" bridge call by finishing the host activity with result code 1, putting
 * the raw params string in the "data" extra.
 */
package com.taobao.ju.android.h5.plugin;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class WebAppInterface extends WVApiPlugin {
	
	@Override
	public boolean execute(String action, String params, WVCallBackContext callback) {
		// Any other action, a missing webview or context, or a context that is not an Activity
		// makes the method return false.
		if (GO_TO_ORDER.equals(action)) {
			if (null != callback && null != callback.getWebview()
					&& null != callback.getWebview().getContext()) {
				if (callback.getWebview().getContext() instanceof Activity) {
					Activity activity = (Activity) callback.getWebview()
							.getContext();
					Intent intent = new Intent();
					intent.putExtra("data", params);
					activity.setResult(1, intent);
					activity.finish();
					return true;
				}
			}
		}
		return false;
	}
	
	private static final String GO_TO_ORDER = "goToOrder";
}
