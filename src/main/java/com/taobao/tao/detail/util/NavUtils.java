/*
 * Routes page navigation through the navigation adapter in AdapterRegistry, ignoring calls with no
 * context or an empty URL.
 */
package com.taobao.tao.detail.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.taodetail.AdapterRegistry;

/**
 * 
 * 页面跳转辅助类
 *
 */
public class NavUtils {
	
	public static void navigateTo(Context context, String url) {
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		// The two-argument form passes null as the Bundle for the adapter.
		AdapterRegistry.getNavAdapter().navigateTo(context, url, null);
	}
	
	public static void navigateTo(Context context, String url, Bundle des) {
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}
		AdapterRegistry.getNavAdapter().navigateTo(context, url, des);
	}
}
