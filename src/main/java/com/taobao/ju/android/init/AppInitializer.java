/*
 * Runs static app setup in a fixed order: MiscType constants, then OptionType and OptionItemType
 * constants, then the TabbarManager key.
 */
package com.taobao.ju.android.init;

import com.taobao.ju.android.tabbar.TabbarManager;

public class AppInitializer {

    public static void init() {
        initAll();
    }

    /**
     * Both initializers guard themselves, so a repeat init() reassigns only the tab bar key.
     */
    private static void initAll() {
        initMiscData();
        initOptionTypes();
        initTabBarKey();
    }

    private static void initOptionTypes() {
        OptionTypeInitializer.init();
    }

    private static void initMiscData() {
        MiscDataInitializer.init();
    }

    private static void initTabBarKey() {
        TabbarManager.TAB_BAR_KEY = "model_5.27.0";
    }
}
