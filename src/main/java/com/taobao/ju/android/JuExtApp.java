/*
 * Startup for components that depend on Mtop and related SDKs. onPreCreate stores this object as
 * the static instance that getApp and getJu return. onCreate runs its main work only when
 * AppUtils.isUIApplication is true: it posts ExtAsyncInitTask, then runs preload, the time sync
 * service and WindVane setup inline, and registers activity callbacks. The main activity create
 * and destroy hooks pair up to register and remove the password activity tracker and the
 * connection listener.
 */
package com.taobao.ju.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.taobao.common.TaoSDK;
import android.taobao.util.SafeHandler;
import android.taobao.util.TaoLog;

import anet.channel.SessionCenter;
import anet.channel.entity.ENV;
import anet.channel.util.ALog;

import anetwork.channel.config.NetworkConfigCenter;

import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.common.AppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.lifecycle.AppLifecycleHolder;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.preload.PreloadManager;
import com.taobao.ju.android.common.ui.JuPoplayer;
import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;
import com.taobao.ju.android.common.util.ConnectionUtils;
import com.taobao.ju.android.common.util.HotpatchUtils;
import com.taobao.ju.android.h5.WindVaneInit;
import com.taobao.ju.android.notification.BigStyleNotifier;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.service.TimeSyncService;
import com.taobao.ju.android.taopassword.CurrentActivityTracker;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.features.MtopFeatureManager;
import mtopsdk.mtop.global.SDKUtils;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopSetting;

/**
 * 类说明：依赖mtop等组件的扩展初始化
 */
public class JuExtApp {

    /**
     * Source tag passed to HotpatchUtils.initHotpatch.
     */
    public static final String HOTPATCH_SOURCE_JUAPP = "Juapp-initHotpatch";
    private static final String TAG = JuExtApp.class.getSimpleName();

    /***
     * 构造函数
     *
     * @param application
     */
    public JuExtApp(Application application) {
        mApplication = application;
    }

    /***
     * 单实例
     */
    private static JuExtApp instance = null;

    /***
     * 框架层上下文
     */
    public Application mApplication;

    /***
     * 处理类
     */
    private AppState juInstance = null;

    /***
     * TaoPassword检查退出回调类
     */
    private JuActivityLifecycleCallbacks lifecycleCallbacks;

    /***
     * TB Password初始化
     */
    private boolean taoPasswordInited = false;

    /***
     * Create处理类
     */
    public void onPreCreate() {
        // Until this runs, getApp returns null.
        instance = this;
    }


    /***
     * 创建处理
     */
    public void onCreate() {
        if (EnvConfig.isDebug) {
            SharedPreferences sharedPreferneces = PreferenceManager.getDefaultSharedPreferences(mApplication);
            if (sharedPreferneces.getBoolean("net_request_mockable", false)) {
                NetworkConfigCenter.isSpdyEnabled = false;
                NetworkConfigCenter.setHttpsValidationEnabled(false);
            }
            // In debug builds only, TLog output from ALog is turned off.
            ALog.setEnableTLog(false);
        }

        if (AppUtils.isUIApplication(mApplication)) {
            // The task is posted before the inline core steps below. It calls back into this
            // instance's init methods.
            initAsyncTask();
            initCoreComponents();
            mApplication.registerActivityLifecycleCallbacks(new ExtLifecycleCallbacks(this));
        }
    }

    /***
     * 异步初始化任务
     */
    private void initAsyncTask() {
        Coordinator.postTask(new ExtAsyncInitTask(this, "initAsyncTask"));
    }

    /***
     * 核心组件初始化
     */
    private void initCoreComponents() {
        PreloadManager.init(mApplication);
        // startTimeSyncService logs any failure instead of throwing, so WindVaneInit.init always
        // runs.
        startTimeSyncService();

        WindVaneInit.init();
    }


    /***
     * 二次异步启动
     */
    public void startAsyncInitialSecondary() {
    }

    /***
     * 第一个页面创建后的后续处理
     *
     * @param activity
     */
    public void doInitOnFistActivityCreate(Activity activity) {
        // A null manager is skipped, and any exception is discarded so activity creation
        // continues.
        try {
            ExtInitManager initManager = ExtInitManager.getInstance();
            if (initManager != null) {
                initManager.startInitDelay();
            }
        } catch (Exception e) {

        }
    }

    /***
     * 首页Activity时取消延迟初始化
     *
     * @param activity
     */
    protected void cancelInitOnHome(Activity activity) {
        ExtInitManager initManager = ExtInitManager.getInstance();

        if (activity != null && initManager != null) {
            // Matching is on the exact class name, so a subclass of either home activity does not
            // cancel the delayed init.
            if (activity.getClass().getName().equals("com.taobao.ju.android.ui.main.TabMainActivity")
                    || activity.getClass().getName().equals("com.taobao.ju.android.homepage.HomeActivity")) {
                initManager.cancelInit();
            }
        }
    }

    /***
     * 设置图片策略
     */
    public void initImageStrategy() {
        if (EnvConfig.isDebug) {
            com.taobao.tao.image.b.setMinLogLevel(2);
        }
        // supportWebP is true only when canSupport returns true for both WEBP and WEBP_A. The
        // value is fixed in the new ImageStrategySupport until this method runs again.
        boolean supportWebP = com.taobao.pexode.b.canSupport(com.taobao.pexode.mimetype.a.WEBP)
                && com.taobao.pexode.b.canSupport(com.taobao.pexode.mimetype.a.WEBP_A);
        com.taobao.tao.image.a.newInstance(mApplication, new ImageStrategySupport(this, supportWebP))
                .notifyConfigsChange();
    }


    /***
     * 创建完后的处理
     */
    public void onPostCreate() {
    }

    /***
     * 获取POPLayer对象
     *
     * @return
     */
    public JuPoplayer getJuPoplayer() {
        // There is no null check here, unlike the ExtInitManager callers above. A null instance
        // throws NullPointerException, and so does updateJuPoplayer, which goes through this
        // method.
        return ExtInitManager.getInstance().getJuPoplayer();
    }

    /***
     * 初始化Mtop
     */
    public void initMtopSdk() {

        // The same EnvConfig.TTID is used here, in Mtop.instance and in SDKUtils.registerTtid.
        anet.channel.c_2.ttid = EnvConfig.TTID;

        // DAILY maps to ENV.TEST and PREDEPLOY to ENV.PREPARE. Any other run mode, including
        // PRODUCTION, falls through to ENV.ONLINE.
        switch (EnvConfig.runMode) {
            case DAILY:
                SessionCenter.init(mApplication, EnvConfig.getAppKey(), ENV.TEST);
                break;
            case PREDEPLOY:
                SessionCenter.init(mApplication, EnvConfig.getAppKey(), ENV.PREPARE);
                break;
            default:
                SessionCenter.init(mApplication, EnvConfig.getAppKey(), ENV.ONLINE);
                break;
        }

        MtopSetting.setAppKeyIndex(0,1);
        MtopSetting.setAppVersion(EnvConfig.APP_VERSION_NAME);
        MtopSetting.setMtopFeatureFlag(MtopFeatureManager.MtopFeatureEnum.SUPPORT_RELATIVE_URL, true);

        Mtop mtop = Mtop.instance(mApplication, EnvConfig.TTID);
        SDKUtils.registerTtid(EnvConfig.TTID);
        // Applied after the Mtop instance is created. It uses the same run-mode mapping as the
        // SessionCenter switch above.
        initMtopEnv(mtop);
    }

    /***
     * mtop环境
     *
     * @param mtop
     */
    public static void initMtopEnv(Mtop mtop) {
        // A null mtop makes this a no-op. Otherwise the Mtop log switch follows EnvConfig.isDebug.
        if (mtop != null) {

            switch (EnvConfig.runMode) {
                case DAILY:
                    mtop.switchEnvMode(EnvModeEnum.TEST);
                    break;
                case PREDEPLOY:
                    mtop.switchEnvMode(EnvModeEnum.PREPARE);
                    break;
                default:
                    mtop.switchEnvMode(EnvModeEnum.ONLINE);
                    break;
            }

            mtop.logSwitch(EnvConfig.isDebug);
        }
    }

    /***
     * 初始化热补丁
     */
    public static void initHotpatch() {
        HotpatchUtils.initHotpatch(HOTPATCH_SOURCE_JUAPP);
    }

    /***
     * 获取单例
     *
     * @return
     */
    public static JuExtApp getApp() {
        return instance;
    }

    /***
     * 获取App处理类
     *
     * @return
     */
    public static AppState getJu() {
        // Throws NullPointerException if onPreCreate has not run yet, because getApp then returns
        // null.
        return getApp().ensureJu();
    }

    /***
     * 获取AppState
     *
     * @return
     */
    private AppState ensureJu() {
        // AppState is fetched on the first call and cached, so later calls return the same object.
        if (juInstance == null) {
            juInstance = AppState.getInstance(mApplication);
        }

        return juInstance;
    }


    /***
     * 预加载POPLayer
     */
    public void updateJuPoplayer() {
        getJuPoplayer().updateCacheConfigAsync();
    }

    /***
     * 首页创建
     */
    public void onMainActivityCreate() {
        try {
            // A user who is not logged in has isSeller cleared. Exceptions are only logged, so the
            // password tracker and connection listener are still set up.
            if (!LoginManager.hasLogin()) {
                LoginManager.isSeller = false;
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage() + "");
        }


        initTaoPassword();
        ConnectionUtils.registerConnectionChangeListener();
    }

    /***
     * 首页销毁
     */
    public void onMainActivityDestroy() {
        // Reverses onMainActivityCreate and also tries to show the big-style notification first.
        BigStyleNotifier.getInstance().tryShow(mApplication);
        unInitTaoPassword();
        ConnectionUtils.unregisterConnectionChangeListener();
    }


    /***
     * 初始化taopwd
     */
    public void initTaoPassword() {
        // The flag keeps repeated calls from registering more than one tracker. After
        // unInitTaoPassword clears it, the next call registers a new tracker.
        if (!taoPasswordInited) {
            lifecycleCallbacks = new CurrentActivityTracker();
            AppLifecycleHolder.getInstance(mApplication).registerActivityLifecycleCallbacks(lifecycleCallbacks);
            taoPasswordInited = true;
        }
    }

    /***
     * destroy taoPwd
     */
    public void unInitTaoPassword() {
        if (taoPasswordInited) {
            // The flag is cleared and the field nulled, so a second call, or a call with nothing
            // registered, does nothing.
            taoPasswordInited = false;
            AppLifecycleHolder.getInstance(mApplication).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }


    /***
     * 启动时间同步服务
     */
    private void startTimeSyncService() {
        try {
            mApplication.startService(new Intent(mApplication, TimeSyncService.class));
        } catch (Exception e) {
            Logger.e("JuAppExt", e);
        }
    }

    /***
     * tao的sdk初始化
     */
    public void initTaoSdk() {
        // 初始化日志系统
        initTaoLog();
        // 初始化TaoSDK
        TaoSDK.initWithoutSecurity(mApplication, EnvConfig.getAppKey());
    }

    /***
     * 初始化Taolog信息
     */
    public void initTaoLog() {
        try {
            // Both switches are turned off only for PRODUCTION with isDebug false. Any other
            // combination, such as DAILY with isDebug false, turns them on. A Throwable is logged
            // so startup continues.
            if (EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION && !EnvConfig.isDebug) {
                // 关闭普通日志
                TaoLog.setLogSwitcher(false);
                // 关闭message 消息队列日志
                SafeHandler.isDebugMode = false;
            } else {
                // 开启日志日志
                TaoLog.setLogSwitcher(true);
                // 开启message 消息队列日志
                SafeHandler.isDebugMode = true;
            }
        } catch (Throwable t) {
            Logger.e("JuAppExt", t.toString());
        }
    }

    /***
     * 初始化蚂蚁SDK
     */
    public void initAntSDK() {
        // Passes the key "abtest_config" and a ServerTimeStamp, so timestamps come from
        // ServerTimeSynchronizer.
        com.tmall.wireless.ant.lifecycle.b.getInstance().init(mApplication,
                new com.tmall.wireless.ant.lifecycle.a().orangeKey("abtest_config")
                        .timeStamp(new ServerTimeStamp(this)));
    }


}
