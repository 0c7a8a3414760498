// Stand-in for the UT analytics SDK entry (com.ut.mini): sends nothing.
package com.ut.mini;

import android.app.Application;
import android.content.Context;

import com.ut.mini.core.sign.IUTRequestAuthentication;

import java.util.Map;

public class UTAnalytics {
    private static final UTAnalytics INSTANCE = new UTAnalytics();
    private final UTTracker defaultTracker = new UTTracker();

    public static UTAnalytics getInstance() {
        return INSTANCE;
    }

    public UTTracker getDefaultTracker() {
        return defaultTracker;
    }

    public void setContext(Context context) {
    }

    public void setAppApplicationInstance(Application application) {
    }

    public void setChannel(String channel) {
    }

    public void setRequestAuthentication(IUTRequestAuthentication authentication) {
    }

    public void turnOffCrashHandler() {
    }

    public void turnOnDebug() {
    }

    public void userRegister(String nick) {
    }

    public void updateUserAccount(String nick, String userId) {
    }

    public void updateSessionProperties(Map<String, String> properties) {
    }

    public void registerPlugin(com.ut.mini.module.plugin.UTPlugin plugin) {
    }
}
