/*
 * Builds bird parameters by passing two fixed arrays, scene pages and scene codes, together with
 * the context to BirdParamsBuilder.
 */
package com.alipay.android.app.flybird.ui.data;

import android.content.Context;

import com.alipay.android.app.params.BirdParamsBuilder;

/**
 * bird 参数供应商
 */
public class BirdParamsProvider {

	private static String[] scenePages = { "QUICKPAY@cashier-pre-confirm",
			"QUICKPAY@setting-home" };
	
	/**
	 * Has the same length as scenePages, two entries each.
	 */
	private static String[] sceneCodes = { "A0", "A2" };
	
	public static String getBirdParams(Context context) {
		return BirdParamsBuilder.getBirdParams(scenePages, sceneCodes, context);
	}
}
