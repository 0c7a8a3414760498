/*
 * Performs the extended SDK start-up. onPreCreate only publishes the static instance. onCreate
 * adjusts network debug options in debug builds, and in the UI process alone it does the
 * following: initializes Weex synchronously, queues one background task that initializes
 * configuration, Mtop, images, splash, WebView, uploader and rating modules in sequence, and
 * starts the UI services and updater. It also registers a one-shot activity callback that starts
 * JuInitManager's delayed init and cancels it when a home screen starts first. Environment choices
 * follow EnvConfig.runMode, and the main-activity hooks register and release their listeners in
 * pairs.
 */
package com.taobao.ju.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.taobao.common.TaoSDK;
import android.taobao.util.SafeHandler;
import android.taobao.util.TaoLog;
import android.util.Log;

import anet.channel.SessionCenter;
import anet.channel.entity.ENV;
import anet.channel.util.ALog;

import anetwork.channel.config.NetworkConfigCenter;

import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.activitytrack.ActivityTracker;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.lifecycle.LifecycleRegistry;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.ui.JuPopLayer;
import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;
import com.taobao.ju.android.common.util.ConnectionChangeHelper;
import com.taobao.ju.android.common.util.NetworkUtil;
import com.taobao.ju.android.common.weex.util.WeexInitState;
import com.taobao.ju.android.h5.WebViewBootstrap;
import com.taobao.ju.android.notification2.BigStyleNotificationManager;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.receiver.PushBroadcastReceiver;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.service.TimeSyncService;
import com.taobao.ju.android.splash.SplashManager;
import com.taobao.ju.android.taopassword.TaoPasswordLifecycleCallbacks;
import com.taobao.ju.android.weex.adapter.EventModuleAdapter;
import com.taobao.ju.android.weex.adapter.HCModuleAdapter;
import com.taobao.ju.android.weex.adapter.OrangeConfigAdapter;
import com.taobao.ju.android.weex.adapter.ShareModuleAdapter;
import com.taobao.ju.android.weex.adapter.UserModuleAdapter;
import com.taobao.orange.OConfig;
import com.taobao.orange.OConstant;
import com.taobao.orange.OrangeConfig;
import com.taobao.pexode.Pexode;
import com.taobao.phenix.compat.PhenixInitializer;
import com.taobao.tao.image.IImageStrategySupport;
import com.taobao.update.apk.c;
import com.taobao.update.datasource.DataResult;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.datasource.local.UpdateInfo;
import com.taobao.update.framework.UpdateRuntime;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.tmall.wireless.ant.lifecycle.FetchModel;
import com.uploader.export.UploaderGlobal;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.features.MtopFeatureManager;
import mtopsdk.mtop.global.SDKUtils;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

public class JuAppExt {

    public static final String HOTPATCH_SOURCE_JUAPP = "Juapp-initHotpatch";

    private static final String TAG = JuAppExt.class.getSimpleName();
    private Application application;

    /**
     * Set only in onPreCreate, so getApp and getJu return null or throw if called before then.
     */
    private static JuAppExt instance = null;
    private JuAppState juCommon = null;

    /**
     * Tracks whether passwordCallbacks is registered, so that initTaoPassword and
     * unInitTaoPassword pair up.
     */
    private boolean taoPasswordInited = false;

    private boolean extInitialized = false;

    public JuAppExt(Application application) {
        this.application = application;
    }

    public void onPreCreate() {
        instance = this;
        initPlaceholder();
    }

    public void onCreate() {

        // In debug builds only: if the net_request_mockable preference is true, SPDY and HTTPS
        // validation are turned off. ALog stops using TLog in every debug build.
        if (EnvConfig.isDebug) {
            if (PreferenceManager.getDefaultSharedPreferences(application).getBoolean("net_request_mockable", false)) {
                NetworkConfigCenter.setSpdyEnabled(false);
                NetworkConfigCenter.setHttpsValidationEnabled(false);
            }

            ALog.setUseTlog(false);
        }
        // Non-UI processes skip Weex, the background SDK task, the UI services and the activity
        // callback.
        if (AppUtils.isUIApplication(application)) {
            // Runs on the calling thread before the background task, so WeexInitState is already
            // true when onCreate returns.
            initWeex();
            initAsyncTasks();

            initUiServices();

            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Every activity created before the first onActivityStarted triggers
                    // startDelayedInit; after that the callback is gone.
                    startDelayedInit(activity);
                    onActivityCreatedHook();
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    cancelInitOnHome(activity);
                    // Unregistering here makes the whole callback one-shot, keyed to the first
                    // activity start.
                    application.unregisterActivityLifecycleCallbacks(this);
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            });
        }

    }



    private void initAsyncTasks() {
        // The steps run one after another in a single task, so each step starts only after the
        // previous one has returned. For example, initTaoSdk sets up logging before the SDK
        // itself.
        Coordinator.execute(new Coordinator.TaggedRunnable("initAsyncTask") {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();

                android.util.Log.e("OnLineMonitor",  "juapp ext async start ");

                initOrange();

                initMtopSdk();

                PhenixInitializer.onCreate(application);

                initImageStrategy();

                SplashManager.getInstance().init();

                initTaoSdk();

                WebViewBootstrap.initInThread();

                initAntLifecycle();

                initEmptyHook();

                initUploader();

                initRateModules();

                android.util.Log.e("OnLineMonitor", "juapp ext async end time is  " + (System.currentTimeMillis() - startTime));
            }
        });
    }

    /**
     * 自升级SDK初始化
     *
     */
    private void initUpdater() {
        // Reads EnvConfig.TTID, which JuAppCommon.initEnv sets inside a background task, so the
        // value passed here depends on that task having finished.
        Application app = AppHolder.getApplication();
        UpdateRuntime.init(app,
                EnvConfig.TTID,
                "聚划算客户端",
                "juhuasuan");
        new c();
        com.taobao.update.adapter.a_2 updateAdapter = new com.taobao.update.adapter.a_2();
        UpdateDataSource.getInstance().init(app, "juhuasuan",
                EnvConfig.TTID, false, updateAdapter);

        // Runs in the background: an update starts only when a cached result exists and its update
        // list has at least one entry. An empty list leaves the app unchanged.
        updateAdapter.executeThread(new Runnable() {
            //后台自动更新
            @Override
            public void run() {
                DataResult cache = UpdateDataSource.getInstance()
                        .getRecentData(true);
                if (cache != null
                        && cache.data != null
                        && ((UpdateInfo) cache.data).updateList != null
                        && ((UpdateInfo) cache.data).updateList.size() != 0) {
                    UpdateDataSource.getInstance().startUpdate(false, false);
                }
            }
        });
    }

    private void initUiServices() {
        ActivityTracker.init(application);
        startTimeSyncService();

        // The UI-thread part of WebView start-up; the background task later calls initInThread.
        WebViewBootstrap.init();

        // 自升级SDK
        initUpdater();
    }

    private void onActivityCreatedHook(){
    }

    private void startDelayedInit(Activity activity){

        // Exceptions from the delayed-init manager are swallowed, so activity creation never fails
        // because of it.
        try{
            JuInitManager Monitor = JuInitManager.getInstance();
            if(Monitor != null){
                Monitor.startInitDelay();
            }
        } catch (Exception e){
        }

    }

    // 取消初始化
    protected void cancelInitOnHome(Activity activity){

        // 取消初始化
        JuInitManager Monitor = JuInitManager.getInstance();
        if(activity != null && Monitor != null){
            // Compares the exact runtime class name, so only these three activities cancel the
            // init; a subclass with a different name does not.
            if(activity.getClass().getName().equals("com.taobao.ju.android.ui.main.TabMainActivity") || activity.getClass().getName().equals("com.taobao.ju.android.homepage.HomeActivity") || activity.getClass().getName().equals("com.taobao.ju.android.homepage.HomeWeexActivity")){
                Monitor.cancelInit();
            }
        }
    }

    private void initImageStrategy() {
        if (EnvConfig.isDebug) {
            com.taobao.tao.image.b.setMinLogLevel(Log.VERBOSE);
        }
        // Computed once and captured by the adapter below, so later changes in decoder support are
        // not seen.
        final boolean supportWebP = Pexode.canSupport(com.taobao.pexode.mimetype.a.WEBP) && Pexode.canSupport(
                com.taobao.pexode.mimetype.a.WEBP_A);
        com.taobao.tao.image.a.newInstance(application,
                new IImageStrategySupport() {
                    @Override
                    public String getConfigString(String namespace, String key, String defaultValue) {
                        // Ignores namespace and key and always returns the caller's default.
                        return defaultValue;
                    }

                    @Override
                    public boolean isSupportWebP() {
                        return supportWebP;
                    }

                    @Override
                    public boolean isNetworkSlow() {
                        // Any connection other than Wi-Fi counts as slow, including when
                        // NetworkUtil reports no Wi-Fi.
                        return !NetworkUtil.isWifi();
                    }
                }).notifyConfigsChange();
    }

    public void onPostCreate() {
    }

    private final void initPlaceholder() {
    }

    public JuPopLayer getJuPoplayer(){
        return JuInitManager.getInstance().getJuPoplayer();
    }



    private void initOrange() {
        int env;
        // PRODUCTION maps to ONLINE and PREDEPLOY to PREPARE; DAILY and any other mode fall
        // through to TEST.
        switch (EnvConfig.runMode) {
            case PRODUCTION:
                env = OConstant.ENV.ONLINE.getEnvMode();
                break;
            case PREDEPLOY:
                env = OConstant.ENV.PREPARE.getEnvMode();
                break;
            case DAILY:
            default:
                env = OConstant.ENV.TEST.getEnvMode();
                break;
        }
        OConfig config = new OConfig.a()
                .setEnv(env)
                .setAppKey(EnvConfig.getAppKey())
                .setAppVersion(EnvConfig.APP_VERSION_NAME)
                .build();
        OrangeConfig.getInstance().init(application, config);
        // Uses the user id known at this moment, during the background start-up task.
        OrangeConfig.getInstance().setUserId(LoginManager.getUserId());
    }



    public void initMtopSdk() {
        anet.channel.d_2.setTtid(EnvConfig.TTID);

        // Unlike initOrange, any mode other than DAILY or PREDEPLOY maps to ONLINE here.
        switch (EnvConfig.runMode) {
            case DAILY:
                SessionCenter.init(application, EnvConfig.getAppKey(), ENV.TEST);
                break;
            case PREDEPLOY:
                SessionCenter.init(application, EnvConfig.getAppKey(), ENV.PREPARE);
                break;
            default:
                SessionCenter.init(application, EnvConfig.getAppKey(), ENV.ONLINE);
                break;
        }
        MtopSetting.setAppKeyIndex(0, 1);
        MtopSetting.setAppVersion(EnvConfig.APP_VERSION_NAME);
        MtopSetting.setMtopFeatureFlag(MtopFeatureManager.MtopFeatureEnum.SUPPORT_RELATIVE_URL, true);

        Mtop mtopInstance = Mtop.instance(application, EnvConfig.TTID);
        SDKUtils.registerTtid(EnvConfig.TTID);
        // Switches the new instance's environment right after it is created for EnvConfig.TTID.
        initMtopEnv(mtopInstance);

    }

    /**
     * 依据EnvConfig中的runMode来设置mtop的环境
     *
     * @param mtopInstance
     */
    public static void initMtopEnv(Mtop mtopInstance) {
        if (null != mtopInstance) {
            // PRODUCTION and any unlisted mode both switch to ONLINE and update the online domain;
            // logging follows EnvConfig.isDebug in every mode.
            switch (EnvConfig.runMode) {
                case DAILY:
                    mtopInstance.switchEnvMode(EnvModeEnum.TEST);
                    break;
                case PREDEPLOY:
                    mtopInstance.switchEnvMode(EnvModeEnum.PREPARE);
                    break;
                case PRODUCTION:
                default:
                    mtopInstance.switchEnvMode(EnvModeEnum.ONLINE);
                    // 更新线上domain（业务定制项）
                    mtopInstance.getMtopConfig().mtopDomain.updateDomain(EnvModeEnum.ONLINE, "guide-acs.example");
                    break;
            }
            mtopInstance.logSwitch(EnvConfig.isDebug);
        }
    }

    public static JuAppExt getApp() {
        return instance;
    }

    public static JuAppState getJu() {
        return getApp().getJuCommonLazy();
    }

    private JuAppState getJuCommonLazy(){
        // Resolved on first use because JuAppExt never resolves it during start-up.
        if(juCommon == null){
            juCommon = JuAppState.getInstance(application);
        }
        return juCommon;
    }

    public void updateJuPoplayer(){
        // Delegates through getJuPoplayer, so JuInitManager must already provide a pop layer.
        getJuPoplayer().updateCacheConfigAsync();

    }

    public void onMainActivityCreate() {
        try {
            // When no one is logged in, the seller flag is reset. A failure here is only logged,
            // so the password and connection set-up still run.
            if (!LoginManager.hasLogin()) {
                LoginManager.isSeller = false;
            }
        } catch (Exception e) {
            Logger.e(TAG, "" + e.getMessage());
        }
        initTaoPassword();
        ConnectionChangeHelper.registerConnectionChangeListener();
    }



    public void onMainActivityDestroy() {
        // Tries to show the pending big-style notification before releasing the password callbacks
        // and the connection listener.
        BigStyleNotificationManager.getInstance().tryShow(application);
        unInitTaoPassword();
        ConnectionChangeHelper.unregisterConnectionChangeListener();
    }

    private JuActivityLifecycleCallbacks passwordCallbacks;

    public void initTaoPassword() {
        // A second create without a destroy does not register a second callback object.
        if (!taoPasswordInited) {
            passwordCallbacks = new TaoPasswordLifecycleCallbacks();
            LifecycleRegistry.getInstance(application).registerActivityLifecycleCallbacks(passwordCallbacks);
            taoPasswordInited = true;
        }
    }

    public void unInitTaoPassword() {
        if (taoPasswordInited) {
            // Clearing the flag and the reference lets the next onMainActivityCreate register a
            // fresh callback.
            taoPasswordInited = false;
            LifecycleRegistry.getInstance(application).unregisterActivityLifecycleCallbacks(passwordCallbacks);
            passwordCallbacks = null;
        }
    }

    private void startTimeSyncService() {
        try {
            // 每次启动程序时，都在后台进行时间同步
            application.startService(new Intent(application, TimeSyncService.class));
        } catch (Exception ignored) {
            Logger.e("JuAppExt", ignored);
        }
    }

    private void initTaoSdk() {
        initTaoLog();
        TaoSDK.initWithoutSecurity(application, EnvConfig.getAppKey());
    }

    public void initTaoLog() {
        try {
            // Logging is off only for a PRODUCTION non-debug build; every other combination turns
            // it on, for example PREDEPLOY in a release build.
            if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION && !EnvConfig.isDebug) {
                TaoLog.setLogSwitcher(false);
                SafeHandler.setDebugMode(false);
            } else {
                TaoLog.setLogSwitcher(true);
                SafeHandler.setDebugMode(true);
            }
        } catch (Throwable t) {
            Logger.e("JuAppExt", t.toString());
        }
    }

    private void initAntLifecycle() {
        com.tmall.wireless.ant.lifecycle.b.getInstance().init(application, FetchModel.PULL);
    }

    private void initWeex(){
        com.taobao.weex.d_2.addCustomOptions("appName", "JHS");

        com.alibaba.aliweex.c.getInstance().initWithConfig(application, new com.alibaba.aliweex.c.a.a_2()
                .setShareModuleAdapter(new ShareModuleAdapter())
                .setUserModuleAdapter(new UserModuleAdapter())
                .setConfigAdapter(new OrangeConfigAdapter())
                .setEventModuleAdapter(new EventModuleAdapter())
                .build());
        com.alibaba.aliweex.a.initSDKEngine();
        com.alibaba.aliweex.hc.a_2.getInstance().init(new HCModuleAdapter());

        // The flag is set before the video component is registered, so it is true even if that
        // registration fails.
        WeexInitState.setIsInit(true);

        try {
            // A registration failure is printed and not rethrown.
            WXSDKEngine.registerComponent("video", com.taobao.tbliveweexvideo.c.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }

    private void initEmptyHook() {

    }

    private void initRateModules() {
        // All three registrations share one try, so an exception in an early call skips the later
        // ones.
        try {
            com.taobao.ugc.rate.RateComponents.register();

            com.taobao.tbugc.init.UgcAdapterInitializer.init();

            com.taobao.ugc.framework.ComponentRegistry.register();
        } catch (Exception e) {
            Log.e(TAG, "initRate: ",e );
        }
    }

    public void initUploader() {

        UploaderGlobal.setContext(application);
        com.uploader.a.c config = new com.uploader.a.c(application);
        // DAILY keeps the default of 2, PREDEPLOY uses 1 and any other mode uses 0. For example,
        // PREDEPLOY calls putElement(1, key) and setEnvironment(1).
        int environment = 2;
        switch (EnvConfig.runMode) {
            case DAILY:
                UploaderGlobal.putElement(2, EnvConfig.getAppKey());
                break;
            case PREDEPLOY:
                UploaderGlobal.putElement(1, EnvConfig.getAppKey());
                environment = 1;
                break;
            default:
                UploaderGlobal.putElement(0, EnvConfig.getAppKey());
                environment = 0;
                break;
        }
        config.setEnvironment(environment);

        UploaderGlobal.putDependency(new com.uploader.a.a(application, config));
    }


    public PushBroadcastReceiver pushBroadcastReceiver;

    public void dynamicRegisrtPushReceiver() {
        // Registers only once. Priority 900 orders this receiver ahead of lower-priority receivers
        // for ordered broadcasts of this action.
        if (pushBroadcastReceiver == null) {
            IntentFilter filter = new IntentFilter("com.taobao.ju.intent.action.PUSH");
            filter.setPriority(900);
            pushBroadcastReceiver = new PushBroadcastReceiver();

            application.registerReceiver(pushBroadcastReceiver, filter);
        }
    }

    public void unRegisterPushReceiver() {
        // Unregisters only when registered, then clears the field so dynamicRegisrtPushReceiver
        // can register again.
        if (pushBroadcastReceiver != null) {
            application.unregisterReceiver(pushBroadcastReceiver);
            pushBroadcastReceiver = null;
        }
    }

}
