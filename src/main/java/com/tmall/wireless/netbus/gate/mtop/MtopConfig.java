/*
 * Holds process-wide static settings for the mtop gateway: the ttid, app context, log flag,
 * environment mode and an optional anti-attack listener. init must run first, because setPrintLog,
 * switchEnvMode and the fallback path of updateAttectCheckCode all use the stored context. Each
 * setter records its value in a static field and also pushes it into the Mtop instance for that
 * context. updateAttectCheckCode either hands a URL to the registered listener or opens it with a
 * VIEW intent.
 */
package com.tmall.wireless.netbus.gate.mtop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tmall.wireless.netbus.netListener.special.IProtectAtteckListener;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.global.SwitchConfig;
import mtopsdk.mtop.intf.Mtop;

public class MtopConfig {
	
	private final String appId = "YOUR_APP_ID";
	private final String appSecret = "YOUR_APP_SECRET";
	public static String mTtid;
	
	private static Context appContext;
	private static boolean printLogEnabled = false;
	private static EnvModeEnum envMode = EnvModeEnum.ONLINE;
	private static IProtectAtteckListener protectListener;

	private static final String unusedKey = null;
	
	/**
	 * Stores the context and ttid, turns on the global spdy switch, sets the app version parsed
	 * from the ttid, then applies the current log flag to the Mtop instance for this context and
	 * ttid; the actors read mTtid when they build requests.
	 */
	public static void init(String ttid, Context context) {
		appContext = context;
		mTtid = ttid;
		
		// enable spdy
		SwitchConfig.getInstance().setGlobalSpdySwitchOpen(true);
		
		Mtop.setAppVersion(parseAppVersion(ttid));
		Mtop.instance(context, ttid).logSwitch(printLogEnabled);
	}
	
	
	// the version is the third "_" part after the "@" of the ttid
	private static String parseAppVersion(String ttid) {
		String version = ttid;
		if (!TextUtils.isEmpty(ttid)) {
			version = null;
			String v = null;
			String[] tmp = ttid.split("@");
			if (tmp != null && tmp.length == 2) {
				v = tmp[1];
				tmp = v.split("_");
				if (tmp != null && tmp.length == 3) {
					v = tmp[2];
					version = v;
				}
			}
		}
		
		return version;
	}

	public static  void setPrintLog (boolean isPrint) {
		printLogEnabled = isPrint;
		// Uses the one-argument Mtop.instance, so it depends on appContext having been stored by
		// init.
		Mtop.instance(appContext).logSwitch(printLogEnabled);
	}
	
	/**
	 * Switches the environment of the mtop instance.
	 * @param mode
	 */
	public static void switchEnvMode(EnvModeEnum mode) {
		envMode = mode;
		Mtop.instance(appContext).switchEnvMode(envMode);
	}
	
	public static EnvModeEnum getmEnvModeEnum() {
		return envMode;
	}
	
	public static String getAppKey() {
		return "YOUR_APP_KEY";
	}
	
	public static IProtectAtteckListener getIProtectAtteckListener() {
		return protectListener;
	}
	
	public static void setIProtectAtteckListener(IProtectAtteckListener listener) {
		protectListener = listener;
	}


	/**
	 * If a listener is registered, only the listener gets the URL; otherwise the URL is parsed and
	 * opened as a VIEW intent.
	 */
	public static void updateAttectCheckCode(String url) {
		
		if (protectListener != null) {
			protectListener.needCheckCode(url);
		}else {
			try {
				Uri uri = Uri.parse(url);
				Intent changeUrlIntent = new Intent("android.intent.action.VIEW", uri);
				
				// appContext need not be an Activity, and starting an activity from a non-activity
				// context requires NEW_TASK.
				changeUrlIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				appContext.startActivity(changeUrlIntent);
				
			} catch (Exception e) {
				// Any failure, such as no activity able to handle the URI, is only printed.
				e.printStackTrace();
			}
		}
	}
}
