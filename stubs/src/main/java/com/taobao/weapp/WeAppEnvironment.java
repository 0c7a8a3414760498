package com.taobao.weapp;

import android.app.Application;

/** Stand-in for the WeApp SDK's WeAppEnvironment (not in the first commit): the engine's settings: the application, the APIs it asks, its switches. */
public class WeAppEnvironment {
    /** The screen width, in pixels, that the protocols' sizes are written for. */
    public static final int BASE_WIDTH = 640;
    public static String CLIENT_VERSION = "1.0";
    public static boolean timeTraceOpen;
    public static boolean objSizeCountingOpen;
    public static boolean isAndroidNative = true;
    public static String componentQueryAPI = "mtop.weapp.component.query";
    public static String componentQueryAPIVersion = "1.0";
    private static Application application;

    public static void init(Application app) {
        if (app != null) {
            application = app;
        }
    }

    public static Application getCurrentApplication() {
        return application;
    }

    public static String getPageViewAPI() {
        return "mtop.weapp.page.view";
    }

    public static String getPageViewAPIVersion() {
        return "1.0";
    }

    public static String getComponentLibUpdateAPI() {
        return "mtop.weapp.component.lib.update";
    }

    public static String getComponentLibUpdateAPIVersion() {
        return "1.0";
    }

    public static String getPageCacehConfigUpdateAPI() {
        return "mtop.weapp.page.cache.config";
    }

    public static String getPageCacheConfigUpdateAPIVersion() {
        return "1.0";
    }

    public static boolean isPageCacheOpen() {
        return true;
    }

    public static boolean isComponentLibOpen() {
        return true;
    }

    public static boolean isScriptSwitchOpen() {
        return false;
    }

    public static boolean isNotRequestLazyLoadOpen() {
        return false;
    }
}
