package com.taobao.ju.android.compat.app;

import android.os.Handler;
import android.os.Looper;

import com.taobao.ju.android.common.Ju;

import java.util.ArrayList;

import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

/**
 * The PLUGIN version's application: one instance, its state (JuAppState) and the plugin flags.
 * JuPluginApp fills in its start steps.
 */
public class JuApp extends JuApplicationBase {

    static JuApp juApp;

    private static Ju sJu;

    public static boolean IS_PLUGIN = false;

    private static boolean sLoginActivityShowed = false;

    final Handler mHandler = new Handler(Looper.getMainLooper());

    volatile String locatedCity;

    boolean isMiscDataInited = false;

    public boolean isMainActivityRuning = false;

    public ArrayList<UserCollectionItem> mUserCollectList = new ArrayList<UserCollectionItem>();

    private JuAppState mAppState;

    public JuApp() {
        juApp = this;
    }

    public static JuApp getApp() {
        return juApp;
    }

    public static synchronized Ju getJu() {
        if (sJu == null) {
            sJu = Ju.getInstance(juApp);
        }
        return sJu;
    }

    public static boolean isPlugin() {
        return IS_PLUGIN;
    }

    public static boolean isPluginMode() {
        return IS_PLUGIN;
    }

    public static void setLoginActivityShowed() {
        sLoginActivityShowed = true;
    }

    public static void setLoginActivityNotShowed() {
        sLoginActivityShowed = false;
    }

    public static boolean isLoginActivityShowed() {
        return sLoginActivityShowed;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAll();
    }

    public void initAll() {
        initCachedVariables();
        postInit();
    }

    protected void initJuApp(String runMode) {
    }

    protected void initBoxsys() {
    }

    protected void initAppStatusListener() {
    }

    protected void initUsertrack() {
    }

    protected void initCachedVariables() {
        mAppState = new JuAppState();
        mAppState.initAll();
    }

    protected void initMiscData() {
    }

    protected void initData() {
    }

    public void postInit() {
    }

    public JuAppState getCachedVariables() {
        return mAppState;
    }

    public String getLocaleCity() {
        return locatedCity;
    }

    public boolean isMainActivityRunning() {
        return isMainActivityRuning;
    }

    public void onMainActivityCreate() {
        isMainActivityRuning = true;
    }

    public void onMainActivityDestroy() {
        isMainActivityRuning = false;
        if (mAppState != null) {
            mAppState.saveAll();
        }
    }
}
