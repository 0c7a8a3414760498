/*
 * Runs the plugin's one-time startup on the application from Globals. init fills AppConfig first,
 * then configureProxy hands the context and application to the shared parameters proxy, starts
 * NetBus, sets the environment and channel, and starts the account manager. It then records the
 * context in BaseApplication, selects the Taobao adapter factory, starts Dinamic with two extra
 * view types and registers a service finder stub. The class lock and the initialized flag make
 * repeated calls do nothing.
 */
package com.tmall.wireless.plugin.core;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ali.adapt.api.AliServiceFindedCallback;
import com.ali.adapt.api.AliServiceFinder;
import com.ali.adapt.api.ServiceRegistry;
import com.taobao.android.dinamic.DinamicInitializer;
import com.taobao.android.dinamic.DinamicRegistry;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.tao.Globals;
import com.tmall.android.dinamic.ext.view.constructor.TImageViewConstructor;
import com.tmall.android.dinamic.ext.view.constructor.XIconFontViewConstructor;
import com.tmall.wireless.common.core.CoreBootstrap;
import com.tmall.wireless.common.core.ITMAccountManager;
import com.tmall.wireless.common.core.ITMConfigurationManager;
import com.tmall.wireless.common.core.ITMParametersProxy;
import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.config.AppConfig;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.taobaoimpl.TaobaoAdapterFactory;
import com.tmall.wireless.netbus.NetBus;
import com.tmall.wireless.util.TMStaUtil;

public class AppBootstrap {


    /**
     * Guarded by the class lock in init and isInit. It is set before the adapter, Dinamic and
     * service stub steps run, so if one of those steps throws, a later init call will not retry
     * them.
     */
    private static boolean initialized = false;

    public static synchronized void init() {
        if (!initialized) {
            Application app = Globals.getApplication();

            // Must run first, because configureProxy reads AppConfig.ttid, initialEnvironment and
            // printLog.
            AppConfig.init(app.getApplicationContext());

            configureProxy(app);


            BaseApplication.init(app);
            initialized = true;

            AdapterFactoryLoader.setAdapterFactory(TaobaoAdapterFactory.class);

            initDinamic(app, false);
            initTBComponents();

            // The stub returns null for every lookup and never invokes the asynchronous callback.
            ServiceRegistry.getInstance().registerServiceImplStub(new AliServiceFinder() {
                @Nullable
                @Override
                public <T> T findServiceImpl(@NonNull Class<T> clazz) {
                    return null;
                }
                @Override
                public <T> void findServiceImpl(@NonNull Class<T> clazz, @NonNull AliServiceFindedCallback<T> callback) {

                }
            });
        }
    }

    /**
     * Any Throwable is logged and swallowed, so startup goes on without Dinamic.
     */
    public static void initDinamic(Context context, boolean enableDebug) {
        try {
            DinamicInitializer.init(context, enableDebug);
        } catch (Throwable rt) {
            Log.e("DinamicExt", "init homepage dinamic failed",rt);
        }
    }

    /**
     * If the first registration throws, the second is skipped, and the error is only logged.
     */
    public static void initTBComponents() {
        try {
            DinamicRegistry.shareCenter().registerViewConstructor("TImageView", new TImageViewConstructor());
            DinamicRegistry.shareCenter().registerViewConstructor("XIconFontView", new XIconFontViewConstructor());
        } catch(Exception e) {
            Log.e("DinamicException", "registerView failed", e);
        }
    }

    public static synchronized boolean isInit() {
        return initialized;
    }

    private static void configureProxy(Application application) {
        Context context = application.getApplicationContext();

        ITMParametersProxy proxy = ProxyRegistry.getProxy();

        // Set before any manager is fetched, because the proxy's context-based providers capture
        // the context when they are first created.
        proxy.setContext(context);
        proxy.setApplication(application);

        // 配置netBus
        NetBus.initTMNetBus(AppConfig.ttid, Globals.getApplication());

        ITMConfigurationManager configManager = proxy.getConfigManager();

        // The config manager is null-checked but the account manager below is not, so a null
        // account manager fails at startup().
        if (configManager != null) {
            ITMConfigurationManager.AppEnvironment env
                    = ITMConfigurationManager.AppEnvironment.parseEnv(AppConfig.initialEnvironment);

            configManager.setCurrentEnv(env);
            configManager.initChannelPid(context);
            // SPM_A keeps its existing value when the manager reports null or an empty string.
            if (!StringUtils.isEmpty(configManager.getSpmA())) {
                TMStaUtil.SPM_A = configManager.getSpmA();
            }
        }

        ITMAccountManager accountManager = proxy.getAccountManager();
        // Core setup runs before the account manager starts.
        CoreBootstrap.init();
        accountManager.startup();

        if (AppConfig.printLog != null && AppConfig.printLog) {
        }
    }

}
