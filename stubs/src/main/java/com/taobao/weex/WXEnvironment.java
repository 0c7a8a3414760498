// Stand-in for the Weex environment (com.taobao.weex): the Weex renderer is not built here, so Weex is never supported.
package com.taobao.weex;

public class WXEnvironment {
    public static boolean SETTING_FORCE_VERTICAL_SCREEN;
    static android.app.Application sApplication;

    /** The app that AliWeex's engine start handed over (AliWXSDKEngine.initSDKEngine). */
    public static android.app.Application getApplication() {
        return sApplication;
    }

    public static void setApplication(android.app.Application application) {
        sApplication = application;
    }

    public static void addCustomOptions(String key, String value) {
    }

    public static boolean isSupport() {
        return false;
    }

    /** Whether the app is a debug build: the Weex renderer is not built here, so no Weex debugging. */
    public static boolean isApkDebugable() {
        return false;
    }
}
