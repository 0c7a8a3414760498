/*
 * Sets up the WindVane web container for the app. init hands the SDK parameters built from device
 * and environment config to the SDK. initInThread selects the environment, registers the Mtop
 * plugin and its alias, evicts cached web resources when a preference flag asks for it, and
 * registers the app's JS bridge plugins. The two entry points share no state beyond the
 * application context and preferences. The SP_SETTING flag makes eviction happen once, until
 * something sets the flag to true again.
 */
package com.taobao.ju.android.h5;

import android.os.AsyncTask;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.util.PhoneInfo;

import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.web.WindVaneInitializer;
import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.ju.android.h5.plugin.BuyBridgeComponent;
import com.taobao.ju.android.h5.plugin.TBUrlCacheAndDevice;
import com.taobao.ju.android.h5.plugin.WVNative;
import com.taobao.ju.android.h5.plugin.WVUserTrack;
import com.taobao.ju.android.h5.plugin.WebAppInterface;
import com.taobao.ju.android.h5.plugin.shake.JHSShakeSwitchBridge;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.android.sdk.util.PreferenceHelper;
import com.taobao.mtop.wvplugin.MtopWVPlugin;

/**
 * WindVane 初始化
 */
public class WindVaneInit {

    public static void init() {
        WindVaneSDK.init(AppContext.getApplication(), buildAppParams());
    }

    public static void initInThread() {
        WindVaneInitializer.init(AppContext.getApplication(), resolveEnv());
        MtopWVPlugin.register();
        // JS calls to WVServer.send are dispatched to MtopWVPlugin.send, which is registered just
        // before.
        WVPluginManager.registerAlias("WVServer", "send", "MtopWVPlugin", "send");
        clearWindVaneCache();
        initJuCustomJSBridge();
    }

    public static void initJuCustomJSBridge() {
        // The resource cache manager is initialized before any plugin registration.
        WebResourceCacheManager.initWithWVThreadPool();
        // WindVane
        WVPluginManager.registerPlugin("TBDeviceInfo", TBUrlCacheAndDevice.class);
        WVPluginManager.registerPlugin("WVNative", WVNative.class);
        WVPluginManager.registerPlugin("WVTBUserTrack", WVUserTrack.class, true);
        // 统一注册bridge
        WVPluginManager.registerPlugin("Base", BaseNative.class);
        WVPluginManager.registerPlugin("JHSNative", JHSNative.class);
        WVPluginManager.registerPlugin("BuyBridgeComponent", BuyBridgeComponent.class);
        WVPluginManager.registerPlugin("WebAppInterface", WebAppInterface.class, true);
        WVPluginManager.registerPlugin("JHSShakeSwitch", JHSShakeSwitchBridge.class, true);

    }

    /**
     * Evicts the web resource cache in a delayed background task while the setting flag is set,
     * then clears the flag.
     */
    public static void clearWindVaneCache() {
        // The flag defaults to true, so the first run with no stored value evicts once.
        if (PreferenceHelper.getBoolean(AppContext.getApplication(), "SP_SETTING",
                "evict_web_cache_resources", true)) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new CacheEvictTask());
            // The flag is reset as soon as the task is queued, without waiting for it to finish.
            PreferenceHelper.save(AppContext.getApplication(), "SP_SETTING",
                    "evict_web_cache_resources", false);
        }
    }

    /**
     * WindVane SDK 参数
     */
    private static WVAppParams buildAppParams() {
        WVAppParams mWVAppParams = new WVAppParams();
        // Device identifiers and the version name are read from the application context at call
        // time.
        mWVAppParams.imei = PhoneInfo.getImei(AppContext.getApplication());
        mWVAppParams.imsi = PhoneInfo.getImsi(AppContext.getApplication());
        mWVAppParams.appKey = EnvConfig.getAppKey();
        mWVAppParams.ttid = EnvConfig.TTID;
        mWVAppParams.appTag = "JU";
        mWVAppParams.appVersion = AppUtils.getVerName(AppContext.getApplication());
        return mWVAppParams;
    }

    private static EnvEnum resolveEnv() {
        // Run modes other than DAILY and PREDEPLOY all map to ONLINE, while PREDEPLOY yields
        // EnvEnum.PRE.
        EnvEnum env = EnvEnum.ONLINE;
        switch (EnvConfig.runMode) {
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
