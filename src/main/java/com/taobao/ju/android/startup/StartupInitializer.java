/*
 * Runs startup setup in a fixed order: it registers misc-data types, initializes modules, then
 * sets the tab bar data key.
 */
package com.taobao.ju.android.startup;

import com.taobao.ju.android.tabbar.TabbarDataManager;

/**
 *
 * Description: StartupInitializer 启动时需要前置完成的初始化
 *
 */

public class StartupInitializer {

    public static void init() {

        initAll();

    }

    private static void initAll() {
        initMiscData();
        initModules();
        setTabBarKey();
    }

    // 初始化各个模块
    private static void initModules() {
        ModuleInitializer.init();
    }

    // 初始化miscData相关内容
    private static void initMiscData() {
        com.taobao.ju.android.config.MiscDataConfig.init();
    }
    
    private static void setTabBarKey() {
        // Overwrites the static key with this fixed value on every init call.
        TabbarDataManager.TAB_BAR_KEY="model_5.27.0";
    }
}
