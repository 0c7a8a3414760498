/*
 * Sets up the WindVane web container for the app. init() starts the SDK with device, key and
 * version parameters from createWVAppParams. initInThread() does the rest, in order: it prepares
 * the web initializer for the environment chosen from the run mode, registers the Mtop plugin with
 * a WVServer.send alias, schedules a one-off cache eviction and registers the app's own JS bridge
 * plugins. The class keeps no state of its own; everything goes into WindVane's plugin registry
 * and one shared-preferences flag.
 */
package com.taobao.ju.android.h5;

import android.os.AsyncTask;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.util.PhoneInfo;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.web.WebInitializer;
import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.ju.android.h5.plugin.BuyBridgeComponent;
import com.taobao.ju.android.h5.plugin.TBUrlCacheAndDevice;
import com.taobao.ju.android.h5.plugin.WVNative;
import com.taobao.ju.android.h5.plugin.WVUserTrack;
import com.taobao.ju.android.h5.plugin.WebAppInterface;
import com.taobao.ju.android.h5.plugin.shake.JHSShakeSwitchBridge;
import com.taobao.ju.android.sdk.utils.AppUtil;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.mtop.wvplugin.MtopWVPlugin;

public class WindVaneManager {

    /**
     * 初始化WindVane SDK
     */
    public static void init() {
        WindVaneSDK.init(AliApplicationAdapter.getApplication(), createWVAppParams());
    }

    public static void initInThread() {
        WebInitializer.init(AliApplicationAdapter.getApplication(), getEnvEnum());
        MtopWVPlugin.register();
        // Routes JavaScript calls to WVServer.send onto MtopWVPlugin.send, so the plugin has to be
        // registered on the line before.
        WVPluginManager.registerAlias("WVServer", "send", "MtopWVPlugin", "send");
        clearWindVaneCache();//清WV缓存
        initJuCustomJSBridge();
    }

    //目前封装的h5 bridge
    public static void initJuCustomJSBridge(){
        // The resource cache manager is set up on WindVane's thread pool before the bridge names
        // below are registered; each first argument is the name JavaScript uses to reach that
        // class.
        WebResourceCacheManager.initWithWVThreadPool();
        WVPluginManager.registerPlugin("TBDeviceInfo", TBUrlCacheAndDevice.class);
        WVPluginManager.registerPlugin("WVNative", WVNative.class);
        WVPluginManager.registerPlugin("WVTBUserTrack", WVUserTrack.class, true);
        WVPluginManager.registerPlugin("Base", BaseNative.class);
        WVPluginManager.registerPlugin("JHSNative", JHSNative.class);
        WVPluginManager.registerPlugin("BuyBridgeComponent", BuyBridgeComponent.class);
        WVPluginManager.registerPlugin("WebAppInterface", WebAppInterface.class, true);
        WVPluginManager.registerPlugin("JHSShakeSwitch", JHSShakeSwitchBridge.class, true);
    }

    /**
     * wv 清缓存
     */
    public static void clearWindVaneCache(){
        //清理H5缓存，清理是后台异步执行，在子线程中thread.sleep 30s，然后执行
        if(SharedPreferencesUtil.getBoolean(AliApplicationAdapter.getApplication(), "SP_SETTING",
                "evict_web_cache_resources", true)) {
            // Runs only while the flag reads true, and it reads true when never saved, so a fresh
            // install evicts once; eviction waits 30 s on AsyncTask's shared pool instead of
            // blocking startup.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupt only ends the wait early; eviction still runs.
                        Thread.sleep(30 * 1000);
                    } catch (InterruptedException e) {
                    }
                    WebResourceCacheManager.evictCache();
                }
            });

            // The flag is cleared as soon as eviction is scheduled, not when it finishes, so later
            // calls skip eviction until the flag is set true again, even if the process dies
            // during the 30 s wait.
            SharedPreferencesUtil.save(AliApplicationAdapter.getApplication(), "SP_SETTING",
                    "evict_web_cache_resources", false);
        }
    }

    /**
     * 创建WindVane初始化参数。
     */
    private static WVAppParams createWVAppParams(){
        WVAppParams wvAppParams = new WVAppParams();
        wvAppParams.imei = PhoneInfo.getImei(AliApplicationAdapter.getApplication());
        // Any exception from the IMSI lookup leaves imsi as an empty string instead of aborting
        // init; the IMEI lookup above has no such guard.
        try{
            wvAppParams.imsi = PhoneInfo.getImsi(AliApplicationAdapter.getApplication());
        }catch (Exception e){
            wvAppParams.imsi = "";
        }
        wvAppParams.appKey = EnvConfig.getAppKey();
        wvAppParams.ttid = EnvConfig.TTID;
        wvAppParams.appTag = "JU";
        wvAppParams.appVersion = AppUtil.getVerName(AliApplicationAdapter.getApplication());
        return wvAppParams;
    }

    /**
     * 获取运行环境
     */
    private static EnvEnum getEnvEnum(){
        EnvEnum ee = EnvEnum.ONLINE;
        EnvEnum envEnum;
        // DAILY maps to DAILY, PREDEPLOY to PRE, and PRODUCTION or any other mode to ONLINE.
        switch (EnvConfig.runMode) {
            case DAILY:
                envEnum = EnvEnum.DAILY;
                break;
            case PREDEPLOY:
                envEnum = EnvEnum.PRE;
                break;
            case PRODUCTION:
            default:
                envEnum = EnvEnum.ONLINE;
                break;
        }
        return envEnum;
    }
}
