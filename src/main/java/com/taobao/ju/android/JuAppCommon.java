/*
 * Runs the shared start-up steps for the app state. onPreCreate resolves the JuAppState and Ju
 * singletons on the calling thread and publishes this object as the static instance. It then posts
 * a background task that sets the environment, warms both caches and stores the utdid. onCreate
 * continues only in the UI process: it posts one more background task, runs the module set-up in
 * order, and defers location and notice set-up. Those deferred steps start from a boot listener or
 * from a handler message four seconds later, whichever comes first.
 */
package com.taobao.ju.android;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.android.task.Coordinator;
import com.taobao.ju.android.common.AppForeground;
import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.JuAppState;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.config.AppState;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.miscdata.MiscDataCallback;
import com.taobao.ju.android.common.miscdata.MiscDataManager;
import com.taobao.ju.android.common.miscdata.MiscDataPreprocessor;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.ui.NoticeRegistry;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.AppForeground.Listener;
import com.taobao.ju.android.injectproviders.IAndroid6AdaptationProvider;
import com.taobao.ju.android.nav.plugin.SchemeFixNavPlugin;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.ju.android.sdk.util.AppUtils;
import com.taobao.ju.track.spm.SpmUtil;
import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.tao.Globals;
import com.taobao.tao.purchase.inject.ExternalInject;
import com.taobao.tao.purchase.inject.b;
import com.taobao.tao.purchase.inject.c;
import com.tmall.wireless.rerank.DaiUserAdapterImpl;

import java.util.ArrayList;

public class JuAppCommon {

    private static final String TAG = JuAppCommon.class.getSimpleName();

    Application application;

    public JuAppCommon(Application application) {
        this.application = application;
    }

    /**
     * Set only in onPreCreate, so getApp returns null before then, and getJu would throw a
     * NullPointerException.
     */
    private static JuAppCommon instance = null;

    /**
     * Filled by initJuCommon during onPreCreate, or lazily by getJuCommon if something reads it
     * first.
     */
    private JuAppState juCommon = null;

    public void onPreCreate() {
        b.inject(this);
        initJuCommon();
        // Published after juCommon is resolved, so a later getJu call returns the state that
        // initJuCommon obtained.
        instance = this;

        /**
         * 1.JuAppState 变量初始化，初始化ttid，utdid 2.初始化env配置
         */
        // 处理异步任务
        Coordinator.postTask(new Coordinator.TaggedRunnable("juapp_common_onPreCreate") {
            @Override
            public void run() {
                android.util.Log.e("OnLineMonitor", " juapp common pre aynsc start");
                long startTime = System.currentTimeMillis();
                // Inside this task initEnv runs before the cache steps. Nothing waits for the
                // task, so other code must not assume EnvConfig.TTID or the utdid are set when
                // onPreCreate returns.
                initEnv();
                juCommon.initJuCache();
                Ju.getInstance().initJuCache();
                // The utdid is read through AppHolder's application rather than the application
                // field.
                juCommon.setUtdid(JuTtidProvider.getUtdid(AppHolder
                        .getApplication()));
                // Logs the elapsed milliseconds: a start of 1000 and an end of 1250 logs 250.
                android.util.Log.e("OnLineMonitor", " juapp common pre aynsc end " + (System.currentTimeMillis() - startTime));
            }
        });
    }
    private void initJuCommon(){
        // Only the first call resolves both singletons; later calls keep the existing juCommon.
        if (juCommon == null) {
            juCommon = JuAppState.getInstance(application);
            Ju.getInstance(application);
        }
    }

    public void onCreate(){
        initForUiProcess();
    }

    public void onPostCreate() {

    }

    public static JuAppCommon getApp() {
        return instance;
    }

    /**
     * Goes through getJuCommon, so it still works if initJuCommon has not run, provided instance
     * is set.
     */
    public static JuAppState getJu() {
        return getApp().getJuCommon();
    }


    private void initForUiProcess() {
        // In any other process no modules, listener or delayed handler are set up.
        if (AppUtils.isUIApplication(application)) {
            // 处理异步任务
            initAsync();
            initModules();

            OnLineMonitor.registerOnAccurateBootListener(new OnLineMonitor.OnAccurateBootListener() {
                @Override
                public void OnAccurateBootFinished(OnLineMonitor.OnLineStat onLineStat, int activityStatus) {
                    // A status of 1 triggers location and a status of 0 triggers notices and the
                    // scheme plugin. Any other value does nothing, and the flags stop a repeat
                    // from running either step twice.
                    if(activityStatus == 1 && !locationInited){
                        locationInited = true;
                        locate();
                        android.util.Log.e("OnLineMonitor", " JuAppCommon period after home created init location");
                    }
                    else if(activityStatus == 0 && !noticeInited){
                        noticeInited = true;
                        NoticeRegistry.init();
                        JuNavigator.registerPlugin(new SchemeFixNavPlugin());
                        android.util.Log.e("OnLineMonitor", " JuAppCommon period after launch created init JuNoticeManager");
                    }
                }
            });

            if(null != delayHandler){
                // Fallback: message 1 arrives after 4 * 1000 = 4000 ms and runs whichever deferred
                // step the boot listener has not yet run.
                delayHandler.sendEmptyMessageDelayed(1,4 * 1000);
            }
        }
    }

    /**
     * These flags are shared by the boot listener and delayHandler so that each deferred step runs
     * only once across both paths.
     */
    private boolean usertrackInited = false;
    private boolean locationInited = false;
    private boolean noticeInited = false;
    private void initModules() {
        // Runs after initAsync has posted its task, so module set-up overlaps with the background
        // initialization of UrlManager.
        initDai();
        // initialize usertrack modules
        initUsertrack();
        initForeground();
        initMiscData();
        initConfig();
        BoxSystem.initBoxSys(application, BoxSystem.version);
    }

    private void initDai(){
        com.tmall.android.dai.a.initialize(Globals.getApplication(), com.tmall.android.dai.a.newConfigurationBuilder(Globals.getApplication())
                .setUserAdapter(new DaiUserAdapterImpl())
                .setDebugMode(true)
                .create());
    }

    private void initAsync() {
        Coordinator.postTask(new Coordinator.TaggedRunnable("juapp_common_init_async") {
            @Override
            public void run() {

                long startTime = System.currentTimeMillis();
                android.util.Log.e("OnLineMonitor",  "juapp common async thread start");

                // 初始化UrlManager
                com.taobao.ju.android.common.nav.manager.UrlManager.getInstance();

                android.util.Log.e("OnLineMonitor",  "juapp common async thread end time " + (System.currentTimeMillis() - startTime));
            }
        });
    }

    private void initEnv() {
        EnvConfig.TTID = JuTtidProvider.getTtid();
        EnvConfig.restoreSavedRunMode();
    }

    private void initMiscData() {
        // The manager is initialized before the foreground listener exists, so a foreground event
        // never calls getInstance on an uninitialized manager.
        MiscDataManager.init(application);

        initForegroundListener();
    }

    private Listener foregroundListener;

    private void initForegroundListener() {
        // Guards against adding a second listener when this method runs again.
        if (foregroundListener == null) {
            foregroundListener = new Listener() {
                @Override
                public void onBecameForeground() {
                    String activityName = AppUtils.getTopActivityName(application);
                    // Fetches only when the top activity name is non-empty and starts with the
                    // app's package prefix. If another app's activity is on top, nothing is
                    // fetched.
                    if (!TextUtils.isEmpty(activityName) && activityName.startsWith("com.taobao.ju.android.")) {
                        fetchMiscData();
                    }
                }

                @Override
                public void onBecameBackground() {
                }
            };
            AppForeground.init(application).addListener(foregroundListener);
        }
    }

    void fetchMiscData() {
        // Requests every misc type field. Only onSuccess is overridden, so results reach the
        // preprocessor only when the fetch succeeds.
        MiscDataManager.getInstance(application).getMiscdata(MiscType.getMiscTypeFieldsArray(), true, new MiscDataCallback() {
            @Override
            public void onSuccess(ArrayList<MiscData> datas) {
                MiscDataPreprocessor.preProcess(datas);
            }
        });
    }


    @TargetApi(14)
    private void initForeground() {
        if (Build.VERSION.SDK_INT >= 14) {
            AppForeground.init(application);
        }
    }

    public void initUsertrack() {
        // Initializes once per process. uninitUsertrack never resets this flag, so a later
        // onMainActivityCreate skips JuUserTrack.init.
        if (!usertrackInited) {
            JuUserTrack.init(application);
            usertrackInited = true;
        }
    }

    public void uninitUsertrack() {
        // Any exception from clearing the previous SPM is printed and not propagated to the
        // caller.
        try {
            SpmUtil.clearPreSpm();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initConfig() {
        cachedVariables = AppState.getInstance(application);
    }

    /**
     * 定位
     */
    void locate() {
        // Both the injected field and its get() result must be non-null; otherwise location is
        // skipped without notice.
        if (mAndroid6AdaptationProvider != null && mAndroid6AdaptationProvider.get() != null) {
            mAndroid6AdaptationProvider.get().locate();
        }
    }

    /**
     * 注入参数定义
     */
    @ExternalInject
    public c<IAndroid6AdaptationProvider> mAndroid6AdaptationProvider;

    public void onMainActivityCreate() {
        AppState.getInstance(application).setMainActivityRunning(true);
        initUsertrack();
        // Resolves the state through getJu, which throws if onPreCreate has not run.
        getJu().asyncTimeAndSwitch();

    }

    public void onMainActivityDestroy() {
        AppState.getInstance(application).setMainActivityRunning(false);
        uninitUsertrack();
    }

    private JuAppState getJuCommon() {
        if (juCommon == null) {
            juCommon = JuAppState.getInstance(application);
        }
        return juCommon;
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * JuAppCommon, and that thread must have one.
     */
    Handler delayHandler = new Handler(){
        public void handleMessage(Message msg) {
            // Only message 1, sent from initForUiProcess, is handled; any other code is ignored.
            if(msg.what == 1){
                if(!locationInited){
                    locationInited = true;
                    locate();
                    android.util.Log.e("OnLineMonitor", " JuAppCommon period after home created init location in handler");
                }

                if(!noticeInited){
                    noticeInited = true;
                    NoticeRegistry.init();
                    JuNavigator.registerPlugin(new SchemeFixNavPlugin());
                    android.util.Log.e("OnLineMonitor", " JuAppCommon period after launch created init JuNoticeManager in handler");
                }
            }
        }
    };

    public AppState getCachedVariables() {
        // Lazily loads AppState if initModules has not yet run, for example outside the UI
        // process.
        if(cachedVariables == null){
            initConfig();
        }
        return cachedVariables;
    }

    private AppState cachedVariables;

}
