/*
 * Forwards navigation requests to DetailAdapterManager.navAdapter only when a context and a
 * non-empty URI are given.
 */
package com.taobao.android.detail.protocol.facade;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;


/**
 * 导航相关
 *
 */
public class NavFacade {

	public static void navigateTo(Context context, String uri) {
		if (context != null && !TextUtils.isEmpty(uri)) {
			// A null context or empty URI makes the call do nothing. This overload passes null
			// options.
			DetailAdapterManager.navAdapter.navigateTo(context, uri, null);
		}
	}

	public static void navigateTo(Context context, String uri,Bundle options) {
		if (context != null && !TextUtils.isEmpty(uri)) {
			DetailAdapterManager.navAdapter.navigateTo(context, uri, options);
		}
	}
}
