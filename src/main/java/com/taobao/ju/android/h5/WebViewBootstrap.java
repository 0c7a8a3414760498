/*
 * Sets up the WindVane H5 container in two steps. init() starts the SDK with app parameters built
 * from device info and EnvConfig. initInThread(), marked as the background step, initializes
 * WindVane for the environment mapped from EnvConfig.runMode and registers the Mtop plugin with
 * its alias. It then schedules a one-time web cache eviction and registers the app's JS bridge
 * plugins under fixed names.
 */
package com.taobao.ju.android.h5;

import android.os.AsyncTask;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.util.PhoneInfo;

import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.ju.android.common.web.WindVaneInitializer;
import com.taobao.ju.android.h5.plugin.BuyBridgeComponent;
import com.taobao.ju.android.h5.plugin.TBUrlCacheAndDevice;
import com.taobao.ju.android.h5.plugin.WVNative;
import com.taobao.ju.android.h5.plugin.WVUserTrack;
import com.taobao.ju.android.h5.plugin.WebAppInterface;
import com.taobao.ju.android.h5.plugin.shake.JHSShakeSwitchBridge;
import com.taobao.ju.android.sdk.util.AppUtil;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import com.taobao.mtop.wvplugin.MtopWVPlugin;

/**
 * WebView 相关初始化操作
 */
public class WebViewBootstrap {

    /** 初始化 WindVane SDK */
    public static void init() {
        WindVaneSDK.init(AppHolder.getApplication(), buildAppParams());
    }

    /** 后台初始化 */
    public static void initInThread() {
        WindVaneInitializer.init(AppHolder.getApplication(), resolveEnv());
        MtopWVPlugin.register();
        // Maps WVServer.send calls onto MtopWVPlugin.send, registered right after the plugin the
        // alias points to.
        WVPluginManager.registerAlias("WVServer", "send", "MtopWVPlugin", "send");
        evictWebCache();
        registerPlugins();
    }

    private static void registerPlugins() {
        // The resource cache manager is started on the WindVane thread pool before any plugin that
        // might use it is registered.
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

    /** 按设置项清理一次 H5 缓存，之后将设置项置为 false */
    private static void evictWebCache() {
        // The default of true means a fresh install, or one that never saved this key, evicts on
        // its first run.
        boolean evict = PreferenceUtil.getBoolean(AppHolder.getApplication(), "SP_SETTING", "evict_web_cache_resources",
                true);
        if (evict) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new CacheEvictTask());
            // The flag is cleared right after the task is queued, not when it finishes, so a
            // failed or interrupted eviction is not retried on the next launch.
            PreferenceUtil.save(AppHolder.getApplication(), "SP_SETTING", "evict_web_cache_resources",
                    false);
        }
    }

    private static WVAppParams buildAppParams() {
        WVAppParams params = new WVAppParams();
        params.imei = PhoneInfo.getImei(AppHolder.getApplication());
        // Only the IMSI lookup is guarded; any exception leaves it as an empty string, while an
        // IMEI failure propagates out of init().
        try {
            params.imsi = PhoneInfo.getImsi(AppHolder.getApplication());
        } catch (Exception e) {
            params.imsi = "";
        }
        params.appKey = EnvConfig.getAppKey();
        params.ttid = EnvConfig.TTID;
        params.appTag = "JU";
        params.appVersion = AppUtil.getVerName(AppHolder.getApplication());
        return params;
    }

    private static EnvEnum resolveEnv() {
        // ONLINE is the fallback: any run mode other than DAILY or PREDEPLOY keeps it.
        EnvEnum env = EnvEnum.ONLINE;
        switch (EnvConfig.runMode) {
        case DAILY:
            env = EnvEnum.DAILY;
            break;
        case PREDEPLOY:
            env = EnvEnum.PRE;
            break;
        }
        return env;
    }
}
