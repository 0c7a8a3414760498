/*
 * Static helper for the Selrovel share SDK that builds share messages, registers the app and sends
 * messages through one shared API instance. registerAPP creates that instance with the key, secret
 * and name taken from SelrovelConfig and installs a display callback. shareComponent creates the
 * instance itself when none exists, stamps the app key onto the message and hands it to the SDK,
 * returning false on any error.
 */
package com.taobao.ju.android.common.jui.dialog.util;

import android.content.Context;
import android.util.Log;

import com.selrovel.openapi.ILWAPI;
import com.selrovel.openapi.LWAPIFactory;
import com.selrovel.openapi.message.IILWMessage;

public class SelrovelAPI {
	private static final String TAG = SelrovelAPI.class.getSimpleName();
	private static ILWAPI       sILWAPI;

	public static IILWMessage createLWMessage(String title, String text, String picUrl, String webPageUrl, String shareType) {
		// The factory's unused slots are passed as null, and every message gets the same fixed
		// source label.
		return LWAPIFactory.createComMessage(title, text, null, webPageUrl, null, null, picUrl, "来自聚划算", shareType);
	}

	public static IILWMessage createLWMessage(String title, String text, String picUrl, String webPageUrl) {
		// With no share type given, messages default to "SMS".
		return createLWMessage(title, text, picUrl, webPageUrl, "SMS");
	}

	public static boolean shareComponent(Context activity, IILWMessage lwMessage
			) {
		// Lazy creation keeps a share before registerAPP from dereferencing null; registerAPP
		// later replaces this instance.
		if (sILWAPI == null) {
			sILWAPI = LWAPIFactory.createLWAPI();
		}
		boolean result = false;
		// Any Throwable, including native link errors, is logged and turned into a false result
		// instead of reaching the caller.
		try {
			lwMessage.setAppkey(SelrovelConfig.sJuhuasuan);
			lwMessage.setMessageActiviy("selrovel.share.sdk.1111");
			// Passes the same numeric id that registerAPP registers with, so the two must be
			// changed together.
			result = sILWAPI.transactData(activity, lwMessage, 538120227);
		} catch (Throwable error) {
			Log.e(TAG, "shareComponent() ", error);
		}
		return result;
	}

	public static void registerAPP(Context activity) {
		// Always builds a fresh instance, discarding one made earlier by shareComponent.
		sILWAPI = LWAPIFactory.createLWAPI();
		try {
			sILWAPI.registerAPP(activity, SelrovelConfig.sJuhuasuan, SelrovelConfig.sJuhuasuanS, 538120227, "聚划算");
		} catch (UnsatisfiedLinkError error) {
			Log.e(TAG, "registerAPP() ", error);
		}
		sILWAPI.registerCallback(new ILWAPI.IIApiCallback() {
			@Override
			public int onDisplay(String linkUrl) {
				// The callback returns 0 for every link it is asked to display.
				return 0;
			}
		});
	}

}
