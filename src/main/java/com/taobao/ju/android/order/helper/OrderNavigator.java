/*
 * Static helpers that route order-page navigation through JuNavigator. Each navigate2Url overload
 * does nothing when the context is null or the URL is empty. The overloads differ only in how
 * extras reach the target: none, a caller-supplied Bundle, or a string map copied into a new
 * Bundle.
 */
package com.taobao.ju.android.order.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.ItemDetailParams;

import java.util.Map;

/**
 * 订单跳转工具类
 */
public class OrderNavigator {

	public static void navigate2Rate(Context context,StorageComponent host, Map<String, String> param , boolean success2PopupRate){
	}

	/**
	 * The caller's Bundle goes to withExtras without any check here, so a null bundle reaches
	 * JuNavigator unchanged.
	 */
	public static void navigate2Url(Context context, String url, Bundle bundle){
		if (!TextUtils.isEmpty(url) && context != null) {
			JuNavigator.from(context).withExtras(bundle).toUri(url);
		}
	}

	public static void navigate2Url(Context context, String url) {
		if (!TextUtils.isEmpty(url) && context != null) {
			JuNavigator.from(context).toUri(url);
		}
	}

	public static void navigate2Url(Context context, String url,
			Map<String, String> params) {
		if (context == null || TextUtils.isEmpty(url)) {
			return;
		}

		// Each map entry becomes a string extra, so {orderId=42} gives a Bundle with orderId="42".
		// A null map still sends an empty Bundle.
		Bundle bundle = new Bundle();
		if (params != null) {
			for (String key : params.keySet()) {
				bundle.putString(key, params.get(key));
			}
		}

		JuNavigator.from(context).withExtras(bundle).toUri(url);
	}

	public static void navigate2Logistic(Context context, String logisticNo,
			String companyCode) {
		if (TextUtils.isEmpty(logisticNo)) {
			return;
		}
	}

	public static void navigate2ItemDetail(Context context, String itemId,
			ItemDetailParams params) {
		if (TextUtils.isEmpty(itemId)) {
			return;
		}
	}

    public static void navigate2OrderDetail(Activity activity, String orderId, String menuId) {
    }


}
