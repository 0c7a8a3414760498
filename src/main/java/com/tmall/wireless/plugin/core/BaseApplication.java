/*
 * Holds a static application context, set by onCreate when this class is the running Application,
 * or by init from a bootstrap. Whichever runs last wins.
 */
package com.tmall.wireless.plugin.core;

import android.app.Application;
import android.content.Context;

import com.taobao.android.lifecycle.PanguApplication;

public class BaseApplication extends PanguApplication {

    public static final boolean IS_STANDALONE = false;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static void init(Application app) {
        // Stores the application context rather than the passed object, so an Activity-scoped
        // context is never held.
        appContext = app.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
