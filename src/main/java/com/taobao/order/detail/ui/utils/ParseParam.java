/*
 * Reads an order id and an archive flag from an Android Intent. Each method checks string extras
 * first and falls back to the data URI's query parameters only when no extra gave a non-empty
 * value.
 */
package com.taobao.order.detail.ui.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class ParseParam {

	/**
	 * 获取订单id
	 */
	public static String getOrderId(Intent intent) {
		String orderId = null;
		if (intent != null) {
			// Any exception while reading extras is swallowed, and the URI fallback below still
			// runs.
			try {
				orderId = intent.getStringExtra("bizOrderId");
				if (TextUtils.isEmpty(orderId)) {
					orderId = intent.getStringExtra("payOrderId");
					if (TextUtils.isEmpty(orderId)) {
						orderId = intent.getStringExtra("orderId");
					}
				}
			} catch (Exception e) {
			}
			Uri data = intent.getData();
			if (data != null && TextUtils.isEmpty(orderId)) {
				// The URI lookup tries payOrderId before bizOrderId, which is the reverse of the
				// order used for the extras.
				orderId = data.getQueryParameter("payOrderId");
				if (TextUtils.isEmpty(orderId)) {
					orderId = data.getQueryParameter("bizOrderId");
				}
				if (TextUtils.isEmpty(orderId)) {
					orderId = data.getQueryParameter("orderId");
				}
			}
		}
		// Null for a null intent. Otherwise this is the last lookup's result, which can still be
		// null or empty when nothing matched.
		return orderId;
	}

	/**
	 * 是否是已归档的订单
	 */
	public static String getIsArchive( Intent intent) {
		// Starts as an empty string, so a null intent gives "" rather than null. getStringExtra
		// can still set it to null.
		String mArchive = "";
		if(intent != null){
			try {
				mArchive = intent.getStringExtra("archive");
				if (TextUtils.isEmpty(mArchive)) {
					mArchive = intent.getStringExtra("isArchivedOrder");
				}
			} catch (Exception e) {
			}
			if (intent.getData() != null && TextUtils.isEmpty(mArchive)) {
				mArchive = intent.getData().getQueryParameter("archive");
	
				if (TextUtils.isEmpty(mArchive)) {
					mArchive = intent.getData().getQueryParameter("isArchivedOrder");
				}
			}
		}
		return mArchive;
	}
}
