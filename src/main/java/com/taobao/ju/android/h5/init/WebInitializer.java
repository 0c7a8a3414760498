/*
 * Sets up the WindVane web layer as a Runnable task. run() first initializes WindVane with app
 * identity parameters and an environment chosen from EnvConfig.runMode. It then registers the Mtop
 * plugin and a WVServer.send alias to it, schedules a web cache eviction at most once per stored
 * preference, and registers the app's JS bridge plugins under their bridge names. The only
 * instance state is the Context from the constructor, which supplies device info, the version name
 * and preferences.
 */
package com.taobao.ju.android.h5.init;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.WVAppParams;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.api.WVUI;
import android.taobao.windvane.jsbridge.api.WVUIToast;
import android.taobao.windvane.util.PhoneInfo;

import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.h5.plugin.BaseNative;
import com.taobao.ju.android.h5.plugin.BuyBridgeComponent;
import com.taobao.ju.android.h5.JHSNative;
import com.taobao.ju.android.h5.plugin.JuWvLocation;
import com.taobao.ju.android.h5.plugin.TBUrlCacheAndDevice;
import com.taobao.ju.android.h5.plugin.WVNative;
import com.taobao.ju.android.h5.plugin.WVUserTrack;
import com.taobao.ju.android.h5.plugin.WebAppInterface;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.android.sdk.util.PrefsUtil;
import com.taobao.ju.android.common.web.WindVaneInitializer;
import com.taobao.ju.android.common.web.WebResourceCacheManager;
import com.taobao.mtop.wvplugin.MtopWVPlugin;
import com.taobao.verify.Verifier;

public class WebInitializer implements Runnable {
    private Context context;

    public WebInitializer(Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
    }

    @Override
    public void run() {
        // WindVane is initialized before any plugin or alias is registered in this method.
        WindVaneInitializer.init(context, buildAppParams(), resolveEnvironment());
        MtopWVPlugin.register();
        // Calls from pages to WVServer.send are routed to the send method of the MtopWVPlugin
        // registered just above.
        WVPluginManager.registerAlias("WVServer", "send", "MtopWVPlugin", "send");
        evictWebCache();
        registerPlugins();
    }

    /**
     * Each call maps a bridge name that pages use to a plugin class. The resource cache manager is
     * set up on WindVane's thread pool before the first registration.
     */
    private void registerPlugins() {
        WebResourceCacheManager.initWithWVThreadPool();
        WVPluginManager.registerPlugin("TBDeviceInfo", TBUrlCacheAndDevice.class);
        WVPluginManager.registerPlugin("WVLocation", JuWvLocation.class);
        WVPluginManager.registerPlugin("WVNative", WVNative.class);
        WVPluginManager.registerPlugin("WVTBUserTrack", WVUserTrack.class);
        WVPluginManager.registerPlugin("Base", BaseNative.class);
        WVPluginManager.registerPlugin("JHSNative", JHSNative.class);
        WVPluginManager.registerPlugin("WVUIToast", WVUIToast.class);
        WVPluginManager.registerPlugin("WVUI", WVUI.class);
        WVPluginManager.registerPlugin("BuyBridgeComponent", BuyBridgeComponent.class);
        WVPluginManager.registerPlugin("WebAppInterface", WebAppInterface.class, true);
    }

    /**
     * The preference defaults to true, so the eviction task is queued on the first run or whenever
     * the key is absent. The flag is then saved as false straight after queuing, not when the task
     * ends, so later runs skip it even if that task fails.
     */
    private void evictWebCache() {
        if (PrefsUtil.getBoolean(context, "SP_SETTING", "evict_web_cache_resources", Boolean.valueOf(true))) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new CacheEvictTask(this));
            PrefsUtil.save(context, "SP_SETTING", "evict_web_cache_resources", false);
        }
    }

    private WVAppParams buildAppParams() {
        WVAppParams params = new WVAppParams();
        params.imei = PhoneInfo.getImei(context);
        params.imsi = PhoneInfo.getImsi(context);
        params.appKey = EnvConfig.getAppKey();
        params.ttid = EnvConfig.TTID;
        params.appTag = "JU";
        params.appVersion = AppUtils.getVerName(context);
        return params;
    }

    /**
     * The initial DAILY is always overwritten. DAILY maps to DAILY, PREDEPLOY maps to PRE, and
     * every other run mode maps to ONLINE.
     */
    private EnvEnum resolveEnvironment() {
        EnvEnum env = EnvEnum.DAILY;
        switch (EnvConfig.runMode) {
            case DAILY:
                env = EnvEnum.DAILY;
                break;
            case PREDEPLOY:
                env = EnvEnum.PRE;
                break;
            default:
                env = EnvEnum.ONLINE;
        }
        return env;
    }
}
