// Stand-in for the video player SDK's DWSystemUtils (com.taobao.avplayer): holds the application that the app hands it;
// whether the app is a debug build is the held ApkDebugChecker's answer.
package com.taobao.avplayer.util;

import android.app.Application;

public class DWSystemUtils {
    public static Application sApplication;

    public static boolean isApkDebuggable() {
        return ApkDebugChecker.isApkDebuggable();
    }
}
