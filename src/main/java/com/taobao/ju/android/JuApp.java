/*
 * Sets up the application process in two phases. attachBaseContext caches the process and package
 * names, handles the previous crash, runs the framework pre-init and passes two groups of provider
 * classes to the injection call, the second group from a posted task. onCreate finishes the
 * framework start-up and initialises environment config, sign-in and the crash reporter. It then
 * drives JuAppCommon and JuAppExt through their pre-create, create and post-create steps and
 * finally wires the search, detail and order modules. The instance, process name, package name and
 * both helpers are kept in static fields so other code can read them without a context.
 */
package com.taobao.ju.android;

import com.ju.wireless.module.search.adapter.juimpl.JuAdapterFactory;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.alibaba.motu.crashreporter.MotuCrashReporter;
import com.alibaba.motu.crashreporter.ReporterConfigure;
import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.startup.StartupInitializer;
import com.taobao.ju.android.common.ConnectionStateChangeBroadcastReceiver;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.util.ConnectionChangeHelper;
import com.taobao.ju.android.common.usertrack.UserTrackUtils;
import com.taobao.ju.android.impl.AliJuNavProviderImpl;
import com.taobao.ju.android.impl.LocationProviderImpl;
import com.taobao.ju.android.impl.LoginProviderImpl;
import com.taobao.ju.android.impl.JniLoaderManagerImpl;
import com.taobao.ju.android.impl.ActionBarProviderImpl;
import com.taobao.ju.android.impl.Android6AdaptationProviderImpl;
import com.taobao.ju.android.impl.IntentServiceProcessorImpl;
import com.taobao.ju.android.impl.InteractSdkProvider;
import com.taobao.ju.android.impl.InterceptWvUrlProcessor;
import com.taobao.ju.android.impl.LuaBridgeProvider;
import com.taobao.ju.android.impl.MainActBackProvider;
import com.taobao.ju.android.impl.MiscdataProcessor;
import com.taobao.ju.android.impl.PoplayerExtraProvider;
import com.taobao.ju.android.impl.JuLikeHelper;
import com.taobao.ju.android.impl.LiveDmProvider;
import com.taobao.ju.android.impl.LiveDMProviderImpl;
import com.taobao.ju.android.impl.MiscDataProcessorImpl;
import com.taobao.ju.android.impl.MtopResultCheckerImpl;
import com.taobao.ju.android.impl.MyProfileProviderImpl;
import com.taobao.ju.android.impl.ServerTimeProviderImpl;
import com.taobao.ju.android.impl.ABTestProviderImpl;
import com.taobao.ju.android.impl.DWVideoImpl;
import com.taobao.ju.android.julogin.LoginInitializer;
import com.taobao.ju.android.detail.JuDetailInitializer;
import com.taobao.ju.android.order.OrderApplication;
import com.taobao.order.OrderConfig;
import com.taobao.order.OrderSdk;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.login4android.api.Login;

public class JuApp extends Application {

    /**
     * START and sStartTime hold the same wall-clock millisecond value, taken in the constructor,
     * which the platform runs before attachBaseContext.
     */
    public static long START;
    /**
     * Static and created lazily on first use in onCreate; every later call to the getter returns
     * this same object.
     */
    private static JuAppCommon mJuAppCommon;
    private static JuAppExt mJuAppExt;
    /**
     * Created in attachBaseContext and dereferenced in onCreate, so onCreate relies on the
     * platform calling attachBaseContext first.
     */
    public FrameworkStartup mFrameworkStartup;
    public static boolean isFrameworkStartUp = false;

    public static long sStartTime;
    /**
     * Filled in attachBaseContext; afterwards getProcessName returns it without querying the
     * system. An empty string means no running-process entry matched.
     */
    public static String sProcessName;
    public static String sPackageName;

    /**
     * Set by the constructor, so it is null only before the Application object exists.
     */
    private static JuApp sApp;

    public JuApp() {
        this.sStartTime = System.currentTimeMillis();
        START = sStartTime;
        sApp = this;
    }

    /** The running application, as the older version's screens and helpers reach it (under both names). */
    public static JuApp getApp() {
        return sApp;
    }

    public static JuApp getInstance() {
        return getApp();
    }

    private CachedVariables mCachedVariables;
    /**
     * Starts as true on each new instance; this class does not store it anywhere, so it is true
     * again after every process start.
     */
    private boolean mNotifyCheckCity = true;

    /** Whether a located city that differs from the stored one is offered to the user; off once declined. */
    public boolean isNotifyCheckCity() {
        return mNotifyCheckCity;
    }

    public void setNotifyCheckCity(boolean notify) {
        mNotifyCheckCity = notify;
    }

    /** The older version's names for what the app keeps elsewhere: the app state and the connection receiver. */
    public boolean isMainActivityRunning() {
        // Delegates to the AppState singleton for this context; the Application keeps no flag of
        // its own.
        return AppState.getInstance(this).isMainActivityRunning();
    }

    public CachedVariables getCachedVariables() {
        // Built and filled with initAll on the first request; every later call returns that same
        // object.
        if (mCachedVariables == null) {
            mCachedVariables = new CachedVariables();
            mCachedVariables.initAll();
        }
        return mCachedVariables;
    }

    public void addOnConnectionChangeListener(ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener listener) {
        // Listeners are held by ConnectionChangeHelper; this class keeps no list, so removal must
        // go through the same helper.
        ConnectionChangeHelper.addOnConnectionChangeListener(listener);
    }

    public void removeOnConnectionChangeListener(ConnectionStateChangeBroadcastReceiver.OnConnectionChangeListener listener) {
        ConnectionChangeHelper.removeOnConnectionChangeListener(listener);
    }

    /**
     * Finds the running-process entry whose pid equals this process's pid and returns its name.
     * For example, in pid 4321 the entry with pid 4321 supplies processName. The cached static
     * value wins once it is non-empty.
     */
    public static String getProcessName(Context ctx) {
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }
        int id = android.os.Process.myPid();
        String proc = "";

        try {
            for(ActivityManager.RunningAppProcessInfo runningAppProcessInfo : ((ActivityManager)ctx.getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses()) {
                if(runningAppProcessInfo.pid == id) {
                    proc = runningAppProcessInfo.processName;
                    break;
                }
            }
        } catch (Exception e) {

        }
        return proc;
    }

    /**
     * Prefers the cached value; while it is null or empty, as on the first call from
     * attachBaseContext, it asks the given context.
     */
    public static String getPackageName(Context ctx) {
        return !TextUtils.isEmpty(sPackageName) ? sPackageName : ctx.getPackageName();
    }

    /**
     * The first call stores an instance bound to this Application in the static field, and later
     * calls reuse it.
     */
    private JuAppCommon getJuAppCommon() {
        if (mJuAppCommon == null) {
            mJuAppCommon = new JuAppCommon(this);
        }

        return mJuAppCommon;
    }

    private JuAppExt getJuAppExt() {
        if (mJuAppExt == null) {
            mJuAppExt = new JuAppExt(this);
        }

        return mJuAppExt;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super so classes in secondary dex files can load before any later
        // step here touches them.
        MultiDex.install(this);

        // Cached here, so getProcessName and getPackageName answer from the statics for the rest
        // of the process's life.
        sProcessName = getProcessName(base);
        sPackageName = getPackageName(base);

        // Runs with the raw base context before the framework pre-init. The handler it belongs to
        // is the one installed as crash listener in initMotuCrashReporter.
        CrashCaughtHandler.handleLastCrash(base);
        mFrameworkStartup = new FrameworkStartup(this);
        // After super.attachBaseContext, getBaseContext returns the same base that was passed in.
        mFrameworkStartup.preFrameworkinit(getBaseContext());

        SdkContext.setApplication(this);

        // The first call runs on this thread before onCreate. The second only posts a task, so its
        // classes may be handed over after onCreate has begun.
        initJuInject();
        initUnImportantInject();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The framework start-up completes before EnvConfig and Login are set up. The crash
        // reporter reads EnvConfig's app key, version and TTID and Login's nick, so it must come
        // after both.
        mFrameworkStartup.onFrameworkStartUp();
        EnvConfig.init(this);
        Login.init(this);

        initMotuCrashReporter();
        // The launch measure opened here is closed below, so it covers StartupInitializer and the
        // six helper steps but not the module wiring after it.
        UserTrackUtils.utPerfRegisterAndBeginForLaunch("JuLaunch");

        StartupInitializer.init();

        // Each phase runs on JuAppCommon before JuAppExt, and all pre-create steps finish before
        // any create step, so the extension can depend on common set-up from the same or an
        // earlier phase.
        getJuAppCommon().onPreCreate();
        getJuAppExt().onPreCreate();

        getJuAppCommon().onCreate();
        getJuAppExt().onCreate();

        getJuAppCommon().onPostCreate();
        getJuAppExt().onPostCreate();

        UserTrackUtils.utPerfEndForLaunch("JuLaunch");
        // The search module's screens take their adapters (navigation, sign-in, images) from this app's factory.
        AdapterFactoryLoader.setAdapterFactory(JuAdapterFactory.class);
        AdapterProvider.setAdapterFactory(JuAdapterFactory.class);
        // Runs after Login.init above.
        LoginInitializer.initSDK();
        JuDetailInitializer.init(this);
        // Uses EnvConfig.TTID and APP_VERSION_NAME, so it needs EnvConfig.init to have run first.
        OrderSdk.init(this, EnvConfig.TTID, "juhuasuan", EnvConfig.APP_VERSION_NAME);
        // The SDK's newer config (its API names, which the order debug preferences may override).
        OrderConfig.init(this);
        // The order bundle's Application, which Atlas started with the bundle: its set-up (monitor, image provider).
        new OrderApplication().onCreate();
    }

    /**
     * Called from attachBaseContext; passes seven provider classes under the tag "ju".
     */
    private void initJuInject() {
        com.taobao.tao.purchase.inject.b.join("ju",
                LoginProviderImpl.class,
                com.taobao.ju.android.impl.JuCoreProviderImpl.class,
                com.taobao.ju.android.impl.JuBaseProviderImpl.class,
                com.taobao.ju.android.impl.UTMiniInitProviderImpl.class,
                com.taobao.ju.android.impl.TabMainExtraProviderImpl.class,
                com.taobao.ju.android.impl.PageInfoProviderImpl.class,
                com.taobao.ju.android.impl.WeexInitProviderImpl.class
        );
    }


    /**
     * The task is labelled "unimportant inject" and passes twenty-one classes under the tag
     * "juunimportant".
     */
    private void initUnImportantInject() {
        // registers the remaining providers on a background task
        Coordinator.postTask(new Coordinator.TaggedRunnable("unimportant inject") {

            @Override
            public void run() {
                com.taobao.tao.purchase.inject.b.join("juunimportant",
                        LocationProviderImpl.class,
                        MiscdataProcessor.class,
                        MiscDataProcessorImpl.class,
                        MtopResultCheckerImpl.class,
                        IntentServiceProcessorImpl.class,
                        ActionBarProviderImpl.class,
                        MainActBackProvider.class,
                        JuLikeHelper.class,
                        LuaBridgeProvider.class,
                        Android6AdaptationProviderImpl.class,
                        AliJuNavProviderImpl.class,
                        PoplayerExtraProvider.class,
                        MyProfileProviderImpl.class,
                        InterceptWvUrlProcessor.class,
                        InteractSdkProvider.class,
                        LiveDmProvider.class,
                        LiveDMProviderImpl.class,
                        ServerTimeProviderImpl.class,
                        JniLoaderManagerImpl.class,
                        ABTestProviderImpl.class,
                        DWVideoImpl.class
                );
            }
        });
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initMotuCrashReporter() {
        // Debug is off and all log dumps are on; ANR catching is limited to the main thread, and
        // deduplication and the UI-process guard are enabled.
        ReporterConfigure configure = new ReporterConfigure();
        configure.setEnableDebug(false);
        configure.setEnableDumpSysLog(true);
        configure.setEnableDumpRadioLog(true);
        configure.setEnableDumpEventsLog(true);
        configure.setEnableCatchANRException(true);
        configure.setEnableANRMainThreadOnly(true);
        configure.setEnableDumpAllThread(true);
        configure.enableDeduplication = true;
        configure.enableUIProcessSafeGuard = true;

        // The reporter id is the app key with "@android" appended, e.g. key 12345 gives
        // "12345@android". The user nick is read once here and is not refreshed by this code.
        MotuCrashReporter.getInstance().enable(this, EnvConfig.getAppKey() + "@android", EnvConfig.getAppKey(), EnvConfig.APP_VERSION_NAME, EnvConfig.TTID, Login.getNick(), configure);
        MotuCrashReporter.getInstance().setCrashCaughtListener(new CrashCaughtHandler(this));
    }

}
