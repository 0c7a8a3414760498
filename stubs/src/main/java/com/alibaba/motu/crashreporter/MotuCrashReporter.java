// Stand-in for the crash reporting service com.alibaba.motu.crashreporter.MotuCrashReporter: reports nothing.
package com.alibaba.motu.crashreporter;

import android.content.Context;

public class MotuCrashReporter {

    private static final MotuCrashReporter sInstance = new MotuCrashReporter();

    public static MotuCrashReporter getInstance() {
        return sInstance;
    }

    public boolean enable(Context context, String appId, String appKey, String appVersion, String channel, String userNick, ReporterConfigure configure) {
        return true;
    }

    public void setCrashCaughtListener(IUTCrashCaughtListener listener) {
    }

    public void setUserNick(String nick) {
    }

    public int getCrashReporterState() {
        return 0;
    }
}
