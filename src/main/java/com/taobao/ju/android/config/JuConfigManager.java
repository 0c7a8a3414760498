/*
 * Runs the client's startup configuration: init triggers, in fixed order, misc data setup, module
 * initialization for the platform ID, then the tab bar key assignment.
 */
package com.taobao.ju.android.config;

import com.taobao.ju.android.startup.ModuleInitializer;
import com.taobao.ju.android.tabbar.TabbarUtil;

/**
 * 聚划算客户端配置类
 *
 */
public class JuConfigManager {

    public static void init() {
        registerConfigs();
    }

    private static void registerConfigs() {
        registerMiscDataConfig();
        registerPlatformIdConfig();
        registerTabbarConfig();
    }

    /**
     * 注册平台ID
     */
    private static void registerPlatformIdConfig() {
        ModuleInitializer.init();
    }

    /**
     * 注册MiscData
     */
    private static void registerMiscDataConfig() {
        MiscDataConfig.init();
    }

    /**
     * 注册Tabbar Key
     */
    private static void registerTabbarConfig() {
        // Overwrites a public static field, so this value is visible process-wide once init has
        // run.
        TabbarUtil.TAB_BAR_KEY = "model_5.27.0";
    }
}
