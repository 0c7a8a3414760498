/*
 * Configures DetailBizConfig with the app TTID and a server environment name. On the first call it
 * also registers the supported business types and a cache hook that returns the current activity
 * from DetailActivityCache. The environment is stored as an int in the default SharedPreferences
 * under env_taobao. setEnv writes it, and getEnv reads it only when JuLog.getShowLog() is true.
 */
package com.taobao.ju.android.detail.biz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.detail.DetailActivityCache;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.detail.biz.DetailBizConfig;
import com.taobao.tao.detail.biz.adapter.DetailCacheAdapter;

public class DetailBizConfigLoader {

	private static boolean inited = false;
	private static String KEY_ENV = "env_taobao";

	public static void init(Context context) {
		
		// Runs on every call, so a value saved by setEnv takes effect the next time init runs.
		DetailBizConfig.setDetailConfig(CommonUtils.getTTID(),  getEnv());
		if (!inited) {
			DetailBizConfig.checkRemoteDebug(context);

			DetailBizConfig.SUPPORTED_BIZ_SET.add("ebook");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("jhs");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("jhs_new");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("wanrentuan");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("presale");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("seckill");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("ebook");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("ershou");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("tmall");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("ticket2");
			DetailBizConfig.SUPPORTED_BIZ_SET.add("supermarket");
			DetailBizConfig.setDetailCache(new DetailCacheAdapter.ICache() {

				@Override
				public Activity getCurrentAct() {
					return DetailActivityCache.getCurrent().detailActivity;
				}
			});
			inited = true;
		}
	}
	
	public static String getEnv(){
		// With logging off, the stored preference is ignored and the result is always "m".
		if(!JuLog.getShowLog()){
			return "m";
		} else {
			int env = PreferenceManager
					.getDefaultSharedPreferences(CommonUtils.getApplication())
					.getInt(KEY_ENV, 0);
			// Maps 2 to "waptest", 1 to "wapa", and 0 or any other value to "m"; for example, a
			// stored 5 returns "m".
			if(2 == env){
				return "waptest";
			}else if(1 == env){
				return "wapa";
			}else if(0 == env){
				return "m";
			}
			return "m";
		}
	}

	public static void setEnv(String env){
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(CommonUtils.getApplication())
				.edit();
		// Any string other than the three known names stores 0, so setEnv("x") reads back as "m".
		// apply saves the change without blocking.
		int mEnv = 0;
		if ("m".equals(env)) {
			mEnv = 0;
		} else if ("wapa".equals(env)) {
			mEnv = 1;
		} else if ("waptest".equals(env)) {
			mEnv = 2;
		}
		editor.putInt(KEY_ENV, mEnv);
		editor.apply();
	}
	
}
