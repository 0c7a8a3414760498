/*
 * Sets up the WindVane web container and its JavaScript bridge in two steps. The constructor
 * gathers device identifiers, app key, ttid, app tag and version into WVAppParams, maps
 * EnvConfig.runMode to a WindVane environment, and initializes WindVane at once. run() then
 * registers the Mtop bridge and an alias for it, may schedule a one-time delayed web cache
 * eviction, starts the resource cache on the WindVane thread pool, and registers the native
 * plugins by name. Because initialization happens in the constructor, WindVane is already set up
 * by the time run() registers anything.
 */
package com.taobao.ju.android.h5;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.api.WVUI;
import android.taobao.windvane.jsbridge.api.WVUIToast;
import android.taobao.windvane.util.PhoneInfo;
import android.text.format.DateUtils;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.web.WindVaneInitializer;
import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.ju.android.h5.plugin.BuyBridgeComponent;
import com.taobao.ju.android.h5.plugin.JuWvLocation;
import com.taobao.ju.android.h5.plugin.TBUrlCacheAndDevice;
import com.taobao.ju.android.h5.plugin.WVNative;
import com.taobao.ju.android.h5.plugin.WVUserTrack;
import com.taobao.ju.android.h5.plugin.WebAppInterface;
import com.taobao.ju.android.h5.plugin.shake.JHSShakeSwitchBridge;
import com.taobao.ju.android.sdk.utils.AppUtil;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;
import com.taobao.mtop.wvplugin.MtopWVPlugin;

/**
 * Initializes windvane and registers its bridge plugins.
 */
public class WindVaneRunnable implements Runnable {

    private Context context;

    public WindVaneRunnable(Context context) {
        super();
        this.context = context;
        WVAppParams params = new WVAppParams();
        params.imei = PhoneInfo.getImei(context);
        params.imsi = PhoneInfo.getImsi(context);
        params.appKey = EnvConfig.getAppKey();
        params.ttid = EnvConfig.TTID;
        params.appTag = "JU";
        params.appVersion = AppUtil.getVerName(context);
        // ONLINE is the fallback for every run mode other than PREDEPLOY (mapped to PRE) and
        // DAILY.
        EnvEnum gameEnv = EnvEnum.ONLINE;
        switch (EnvConfig.runMode) {
        case PREDEPLOY:
            gameEnv = EnvEnum.PRE;
            break;
        case DAILY:
            gameEnv = EnvEnum.DAILY;
            break;
        default:
            break;
        }
        WindVaneInitializer.init(context, params, gameEnv);
    }

    @Override
    public void run() {
        // wvbridge register
        MtopWVPlugin.register();
        // Calls a page makes to WVServer.send are routed to MtopWVPlugin.send.
        WVPluginManager.registerAlias("WVServer", "send", "MtopWVPlugin", "send");

        // evict cache data
        if (SharedPreferencesUtil.getBoolean(this.context, "SP_SETTING", "evict_web_cache_resources", true)) {
            // The preference defaults to true, so the first launch schedules eviction. It is then
            // stored as false, so the eviction is not scheduled again until the preference is
            // reset.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {

                @Override
                public void run() {
                    try {
                        // Waits 30 × 1000 ms before evicting. An interrupt only ends the wait
                        // early, and eviction still runs.
                        Thread.sleep(30 * DateUtils.SECOND_IN_MILLIS);
                    } catch (InterruptedException e) {
                        // no need to handle
                    }
                    WebResourceCacheManager.evictCache();
                }
            });

            // The flag is cleared right after scheduling, not after eviction finishes. If the
            // process ends within the 30 s wait, no eviction happens on later launches.
            SharedPreferencesUtil.save(this.context, "SP_SETTING", "evict_web_cache_resources", false);
        }

        WebResourceCacheManager.initWithWVThreadPool();

        WVPluginManager.registerPlugin("TBDeviceInfo", TBUrlCacheAndDevice.class);
        WVPluginManager.registerPlugin("WVLocation", JuWvLocation.class);
        WVPluginManager.registerPlugin("WVNative", WVNative.class);
        // windvane ut
        WVPluginManager.registerPlugin("WVTBUserTrack", WVUserTrack.class, true);
        WVPluginManager.registerPlugin("Base", BaseNative.class);
        WVPluginManager.registerPlugin("JHSNative", JHSNative.class);

        WVPluginManager.registerPlugin("WVUIToast", WVUIToast.class);
        WVPluginManager.registerPlugin("WVUI", WVUI.class);
        // buy component
        WVPluginManager.registerPlugin("BuyBridgeComponent", BuyBridgeComponent.class);

        WVPluginManager.registerPlugin("WebAppInterface", WebAppInterface.class, true);

        // 注册Jhs摇一摇开关返回值回传到H5的插件
        WVPluginManager.registerPlugin("JHSShakeSwitch", JHSShakeSwitchBridge.class, true);
    }

}
