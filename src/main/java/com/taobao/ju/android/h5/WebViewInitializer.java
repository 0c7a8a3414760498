/*
 * Sets up the WindVane web container for the app. init builds app parameters (device identifiers,
 * app key, channel id, app tag and version) and hands them to the SDK. initInThread maps the
 * build's run mode to a WindVane environment, initializes the shared web layer, and registers the
 * Mtop plugin with a WVServer alias. It then queues a delayed one-off web cache eviction and
 * registers the app's JavaScript bridge plugins by name.
 */
package com.taobao.ju.android.h5;

import android.os.AsyncTask;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.util.PhoneInfo;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.web.WebInitializer;
import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.ju.android.h5.plugin.BuyBridgeComponent;
import com.taobao.ju.android.h5.plugin.TBUrlCacheAndDevice;
import com.taobao.ju.android.h5.plugin.WVNative;
import com.taobao.ju.android.h5.plugin.WVUserTrack;
import com.taobao.ju.android.h5.plugin.shake.JHSShakeSwitchBridge;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.mtop.wvplugin.MtopWVPlugin;

public class WebViewInitializer {
	/**
     * 初始化WindVane SDK。
     */
	public static void init(){
		WindVaneSDK.init(AppHolder.getApplication(), createAppParams());

	}
	
	public static void initInThread(){
		WebInitializer.init(AppHolder.getApplication(), resolveEnv());
		MtopWVPlugin.register();
		// Page calls to WVServer.send are routed to MtopWVPlugin's send action.
		WVPluginManager.registerAlias("WVServer", "send", "MtopWVPlugin", "send");
		scheduleCacheEviction();
		registerPlugins(); 
	}
	
	private static void registerPlugins(){
		WebResourceCacheManager.initWithWVThreadPool();
		WVPluginManager.registerPlugin("TBDeviceInfo", TBUrlCacheAndDevice.class);
		WVPluginManager.registerPlugin("WVNative", WVNative.class);
		WVPluginManager.registerPlugin("WVTBUserTrack", WVUserTrack.class, true);
		WVPluginManager.registerPlugin("Base", BaseNative.class);
		WVPluginManager.registerPlugin("JHSNative", JHSNative.class);
		WVPluginManager.registerPlugin("BuyBridgeComponent", BuyBridgeComponent.class);
		WVPluginManager.registerPlugin("WebAppInterface", WebAppInterface.class, true);
		WVPluginManager.registerPlugin("JHSShakeSwitch", JHSShakeSwitchBridge.class, true);
		WVPluginManager.registerPlugin("TBSharedModule", TBShareModule.class);
	}
	
	private static void scheduleCacheEviction(){
		// The preference defaults to true, so eviction is scheduled on the first run and then only
		// again if the flag is set back to true.
		if (PrefsUtil.getBoolean(AppHolder.getApplication(), "SP_SETTING", "evict_web_cache_resources", true)) {
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					try {
						// Waits 30000 ms, or 30 seconds, before evicting; an interrupt only ends
						// the wait early, and eviction still runs.
						Thread.sleep(30000);
					} catch (InterruptedException e) {
						//ignore exception
					}
					WebResourceCacheManager.evictCache();
				}
			});
			// Cleared as soon as the task is queued, not when eviction finishes.
			PrefsUtil.save(AppHolder.getApplication(), "SP_SETTING", "evict_web_cache_resources", false);
		}
	}
	
	private static WVAppParams createAppParams() {
        WVAppParams appParams = new WVAppParams();
        appParams.imei = PhoneInfo.getImei(AppHolder.getApplication());
        // If the IMSI lookup throws, an empty string is used so the parameters are still built;
        // the IMEI lookup has no such fallback.
        try {
            appParams.imsi = PhoneInfo.getImsi(AppHolder.getApplication());
        } catch (Exception e) {
            appParams.imsi = "";
        }
        appParams.appKey = EnvConfig.getAppKey(); //设置app key
        appParams.ttid = EnvConfig.TTID;
        appParams.appTag = "JU";
        appParams.appVersion = AppUtils.getVerName(AppHolder.getApplication());
        
        return appParams;
    }
	
	private static EnvEnum resolveEnv() {
		EnvEnum env = EnvEnum.ONLINE;
		// DAILY maps to DAILY, PREDEPLOY maps to PRE, and every other run mode falls through to
		// ONLINE.
		switch(EnvConfig.runMode){
		case DAILY:
			env = EnvEnum.DAILY;
			break;
		case PREDEPLOY:
			env = EnvEnum.PRE;
			break;
		default:
			env = EnvEnum.ONLINE;
			break;
		}
		return env;
		
	}
	
	
}
