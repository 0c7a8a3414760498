/*
 * Startup for the app when it runs as a plugin. The constructor sets the inherited IS_PLUGIN flag.
 * initAll first registers the Ju adapter implementations, then converts the environment reported
 * by AliConfigProvider into a run-mode name. In the UI process only, it optionally wipes the
 * MISCDATA directory and then runs the inherited module setup. Every process finishes with
 * postInit, which sets the page-start listener and the global TTID.
 */
package com.taobao.ju.android.app;

import android.text.TextUtils;

import com.taobao.aliadapter.AliAdapterRegistry;
import com.taobao.aliadapter.wrapper.AliConfigProvider;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.aliadapter.interfaces.IAliApplication;
import com.taobao.aliadapter.interfaces.IAliConfig;
import com.taobao.aliadapter.interfaces.IAliLocation;
import com.taobao.aliadapter.interfaces.IAliUriNavigation;
import com.taobao.ju.android.aliadapter.JuActionBarImpl;
import com.taobao.ju.android.aliadapter.JuApplicationImpl;
import com.taobao.ju.android.aliadapter.JuConfigImpl;
import com.taobao.ju.android.aliadapter.JuLocationImpl;
import com.taobao.ju.android.aliadapter.JuUriNavigationImpl;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.util.app.AppStateUtil;
import com.taobao.ju.android.sdk.utils.FileUtil;
import com.taobao.ju.android.compat.util.intent.PageUtil;
import com.taobao.ju.android.url.PageStartListener;
import com.taobao.jusdk.config.AppConfig;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

import java.io.File;

public class JuPluginApp extends JuApp {
    
    private static final String KEY_MISCDATA_CLEAN = "jhs_miscdata_clean";
    private static final String GROUP_HOME_NAME = "home_switch";
    private static final String ON = "on";
    private static final String OFF = "off";
    private static final String MISCDATA_FILE_NAME = "MISCDATA";

    public JuPluginApp() {
        super();

        // Set after super() returns, so it overrides whatever the base constructor left in this
        // inherited flag.
        IS_PLUGIN = true;
    }

    @Override
    public void initAll() {
        // Registration runs before AliConfigProvider is first used below.
        initAliAdapter();

        IAliConfig.Env env = new AliConfigProvider().getEnv();
        String runMode = translateJuRunMode(env);
        initRunMode(runMode);

        // 当前进程是否是主进程，非主进程的话，不需要初始化这些模块
        boolean isCurrentProcessUI = AppStateUtil.isUIApplication();
        if (isCurrentProcessUI) {
            // 是否清除MISCDATA文件下的数据
            verifyMiscDataConfig();
            initBoxsys();
            initAppStatusListener();
            initUsertrack();
            initCachedVariables();
            initMiscData();
            initData();
        }

        // Outside the process check, so non-UI processes still get the page listener and TTID.
        postInit();
    }

    /**
     * Starts from PRODUCTION, so a null or unlisted env also yields "PRODUCTION". TEST and TEST2
     * both map to DAILY; for example, PRE returns "PREDEPLOY".
     */
    private String translateJuRunMode(IAliConfig.Env env) {
        String runMode = AppConfig.RunMode.PRODUCTION.name();
        if (IAliConfig.Env.PRODUCT == env) {
            runMode = AppConfig.RunMode.PRODUCTION.name();
        } else if (IAliConfig.Env.PRE == env) {
            runMode = AppConfig.RunMode.PREDEPLOY.name();
        } else if (IAliConfig.Env.TEST == env) {
            runMode = AppConfig.RunMode.DAILY.name();
        } else if (IAliConfig.Env.TEST2 == env) {
            runMode = AppConfig.RunMode.DAILY.name();
        }

        return runMode;
    }

    private void initAliAdapter() {
        // ActionBar Adapter
        AliAdapterRegistry.registerAdapterClass(IAliActionBar.class, JuActionBarImpl.class);
        AliAdapterRegistry.registerAdapterClass(IAliLocation.class, JuLocationImpl.class);
        AliAdapterRegistry.registerAdapterClass(IAliUriNavigation.class, JuUriNavigationImpl.class);
        AliAdapterRegistry.registerAdapterClass(IAliApplication.class, JuApplicationImpl.class);
        AliAdapterRegistry.registerAdapterClass(IAliConfig.class, JuConfigImpl.class);
    }

    /**
     * Deletes only when the switch is exactly "on". A missing switch or a failed lookup gives
     * "off", so nothing is removed. Deletion errors are printed and startup continues.
     */
    private void verifyMiscDataConfig() {
        String config = getHomeConfigSwitch(KEY_MISCDATA_CLEAN, OFF);
        if (TextUtils.equals(config, ON)) {
            // 删除MISCDATA文件夹
            File miscDir = new File(getApp().getFilesDir() + File.separator + MISCDATA_FILE_NAME);
            try {
                FileUtil.deleteDirectory(miscDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Reads the key from the "home_switch" group. An Exception is printed and a non-Exception
     * Throwable is ignored silently; either way defaultValue is returned.
     */
    private String getHomeConfigSwitch(final String key, final String defaultValue) {
        String result = defaultValue;
        try {
            try {
                result = ConfigContainerAdapter.getInstance().getConfig(GROUP_HOME_NAME, key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Thin wrapper; all run-mode setup is in the inherited initJuApp.
     */
    private void initRunMode(String runMode) {
        initJuApp(runMode);
    }

    @Override
    public void postInit() {
        // Installs a new listener each time postInit runs, replacing any earlier one.
        PageUtil.setOnPageStartListener(new PageStartListener());

        // 初始化ttid相关的逻辑
        AppConfig.TTID = new AliConfigProvider().getTtid();

        
    }

    @Override
    public void onMainActivityCreate() {
        super.onMainActivityCreate();
        
    }

    @Override
    public void onMainActivityDestroy() {
        super.onMainActivityDestroy();
        
        
    }

}
