/*
 * A static facade over the RuntimeController singleton. init installs a monitor when the app
 * monitor library is present and configures the controller based on the package name, and the
 * other methods forward to the controller. presetOptions reads the flag that init sets, so it only
 * disables verification after init has run for the matching package.
 */
package com.taobao.android.runtime;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import dalvik.system.DexFile;

import java.io.IOException;

@Deprecated
public class RuntimeManager {

    private static boolean isTaobao = false;

    public static int init(Context ctx) {

        // The monitor is only installed when the app monitor library is present
        try {
            // Class.forName throws when the class is absent, and the catch swallows any Throwable,
            // so init goes on without a monitor.
            Class.forName("com.alibaba.mtl.appmonitor.a");
            RuntimeController.getInstance().setMonitor(new MonitorAdapter());
        } catch (Throwable e) {
        }

        isTaobao = "com.taobao.taobao".equals(ctx.getPackageName());

        if (isTaobao) {
            // A debuggable app gives a nonzero bit, so the second argument is false for debug
            // builds and true otherwise.
            int debug = ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
            RuntimeController.getInstance().init(ctx, debug != 0 ? false : true);
            Dex2OatService.enabled = false;
        } else {

            RuntimeController.getInstance().init(ctx);
        }

        return 0;
    }
    
    public static boolean presetOptions() {
        if (isTaobao) {
            RuntimeController.getInstance().setVerificationEnabled(false);
        }
        return true;
    }

    public static DexFile loadDex(Context ctx, String srcDex, String outputPath,
                                  int opt) throws IOException {
        return RuntimeController.getInstance().loadDex(ctx, srcDex, outputPath, opt);
    }

    public static boolean isOdexValid(String file) {
        return RuntimeController.getInstance().isOdexValid(file);
    }

    public static void setEnable(boolean enable) {
        RuntimeController.getInstance().setEnabled(enable);
    }

    public static void setExcludeVersions(String versions) {
        RuntimeController.getInstance().setExcludeVersions(versions);
    }

    public static boolean isEnable() {
        return RuntimeController.getInstance().isEnabled();
    }

}
