/*
 * Sets up the app's shared services in two phases: initialize() stores the singleton and prepares
 * the SDK manager and environment config, and start() runs the rest of the setup in the main
 * process only. onLogin and onLogout flip the storageInitialized and miscDataLoaded flags, so
 * those guarded steps run again in each login session. Tracking init and the network listener stay
 * in place for the life of the process. getConfig and getSettings create their objects on demand
 * if they are called before the matching init step.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;

import com.taobao.ju.android.common.business.OptionItemBusiness;
import com.taobao.ju.android.common.business.PersonalCustomBusiness;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.tao.purchase.inject.ExternalInject;

import java.util.ArrayList;

public class AppBootstrap {
    private static final String TAG = AppBootstrap.class.getSimpleName();

    /**
     * Set only by initialize(), so getInstance() returns null until then.
     */
    private static AppBootstrap instance = null;
    private TrafficSettings settings;
    private JuSdkManager config = null;

    public boolean ready = false;
    private PageLifecycleListener networkListener;
    private boolean preferenceInitialized = false;
    private boolean miscDataLoaded = false;
    private boolean storageInitialized = false;
    /**
     * Reloads the tab bar icons for next time whenever misc data of any type changes.
     */
    private MiscDataChangeListener tabIconListener = new MiscDataChangeListener() {
        @Override
        public void onMiscDataChanged(MiscType type, MiscData data) {
            TabBar.loadNextTimeTabIcons();
        }
    };
    /**
     * Injected from outside; initOptions resets the provided object only when both the holder and
     * its value are present.
     */
    @ExternalInject
    public ServiceProvider<Resettable> purchaseHook;

    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * Dereferences the singleton, so initialize() must have run first; creates the SDK manager on
     * demand if initConfig has not.
     */
    public static JuSdkManager getConfig() {
        AppBootstrap self = getInstance();
        return self.ensureConfig();
    }

    /**
     * Must run before start(), onLogin() and getConfig(), which rely on instance and config.
     */
    public void initialize() {
        EventRegistry.register(this);
        instance = this;
        initConfig();
        initEnvConfig();
    }

    public void start() {
        initAll();
    }

    public void pause() {

    }

    public void stop() {

    }

    private void initAll() {
        // Secondary processes skip all of this, so none of the flags below change there.
        if (ProcessUtil.isMainProcess(ApplicationHolder.getApplication())) {
            initStorage();
            initWebView();
            initNetwork();
            initSettings();
            initMiscDataIfNeeded();
            initMiscData();
            NoticeLifecycle.init();
            initOptions();
        }
    }

    /**
     * Creates the fragment URL mapper singleton and registers the http scheme interceptor with the
     * navigator.
     */
    private void initMiscData() {
        FragmentUrlMapper.getInstance();
        JuNavigator.registerPlugin(new HttpSchemeUrlInterceptor());
    }

    private void initEnvConfig() {
        EnvConfig.loadRunMode(ApplicationHolder.getApplication());
        EnvConfig.appIdentifier = AppInfoProxy.getAppId();
    }

    private void initStorage() {
        if (!storageInitialized) {
            BoxManager.init(ApplicationHolder.getApplication(), BoxManager.appVersion);
            storageInitialized = true;
        }
    }

    /**
     * Loads misc data once until onLogout clears miscDataLoaded.
     */
    private void initMiscDataIfNeeded() {
        if (!miscDataLoaded) {
            loadMiscData();
        }
    }

    private void loadMiscData() {
        // Set before the request, so later calls to initMiscDataIfNeeded skip loading even before
        // any data arrives; only onLogout clears it.
        miscDataLoaded = true;
        MiscDataManager mdm = MiscDataManager.getInstance(ApplicationHolder.getApplication());
        // Requests every misc type; the received list goes to MiscDataDispatcher for distribution.
        mdm.load(MiscType.getMiscTypeFieldsArray(), true,
                new DataReceiveListener() {
                    @Override
                    public void onDataReceived(ArrayList<MiscData> miscDatas) {
                        MiscDataDispatcher.dispatchAll(miscDatas);
                    }

                });
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void initWebView() {
        // Matches the @TargetApi annotation: the foreground monitor is set up only on API 14 and
        // above.
        if (Build.VERSION.SDK_INT >= 14) {
            AppForegroundMonitor.init(ApplicationHolder.getApplication());
        }
    }

    public void initNetwork() {
        // Tracking init runs once per process; onLogout never resets this flag.
        if (!preferenceInitialized) {
            TrackHelper.init(ApplicationHolder.getApplication());
            preferenceInitialized = true;
        }

        // Created and registered once; later calls, such as from onLogin, find it set and do not
        // add a second listener.
        if (networkListener == null) {
            networkListener = new PageTracker();
            NetworkManager manager = NetworkManager.getInstance(ApplicationHolder.getApplication());
            manager.addListener(networkListener);
        }
    }

    private void initSettings() {
        settings = TrafficSettings.getInstance(ApplicationHolder.getApplication());
    }

    private void initConfig() {
        if(config == null) {
            config = JuSdkManager.init(ApplicationHolder.getApplication());
        }
        // Applied on every call, even when config already exists; the value is "" when no config
        // provider is injected.
        config.setUtdid(AppInfoProxy.getChannelId(ApplicationHolder.getApplication()));
    }

    private void initOptions() {
        if (purchaseHook != null && purchaseHook.get() != null) {
            purchaseHook.get().reset();
        }
        // Reads the switch with false as the default; getSettings() creates settings if
        // initSettings has not run.
        OptionItemBusiness.SETTING_QING_QU =
                getSettings().getSwitch("SETTING_QING_QU", false);
        loadPersonalCustom();
    }

    /**
     * After a logout this repeats the storage and misc data setup, but not the network
     * registration.
     */
    public void onLogin() {
        TrafficSettings.getInstance(ApplicationHolder.getApplication()).notified = true;
        JuSdkManager.getInstance().featureP = true;
        initNetwork();
        initStorage();
        getConfig().start();
        initMiscDataIfNeeded();
    }

    /**
     * Clears flags so the next onLogin reinitializes storage and reloads misc data, then resets
     * traffic settings to preload on, autoplay off, images on and not shown.
     */
    public void onLogout() {
        TrafficSettings.getInstance(ApplicationHolder.getApplication()).notified = false;
        ready = false;
        miscDataLoaded = false;
        storageInitialized = false;
        JuSdkManager.getInstance().saveCategoryScores();
        SwitchConfig.getInstance().reset();
        getSettings().preloadEnabled = true;
        getSettings().autoPlayEnabled = false;
        getSettings().imageLoadEnabled = true;
        getSettings().setShown(false);
        ShoppingGuideRuleManager.getInstance().reset();
        LuaBridgeProxy.release();
    }

    public TrafficSettings getSettings() {
        if(settings == null) {
            initSettings();
        }
        return settings;
    }

    /**
     * Same lazy creation as initConfig, but without setting the channel id.
     */
    private JuSdkManager ensureConfig() {
        if(config == null) {
            config = JuSdkManager.init(ApplicationHolder.getApplication());
        }
        return config;
    }

    private void loadPersonalCustom() {
        PersonalCustomBusiness personalCustomBusiness = new PersonalCustomBusiness(ApplicationHolder.getApplication(), null);
        // Requests personal custom info with argument 1; the business object is built with a null
        // second constructor argument.
        personalCustomBusiness.getPersonalCustomInfo(new Integer(1));
    }
}
