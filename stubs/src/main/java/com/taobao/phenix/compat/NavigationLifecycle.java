// Stand-in for Phenix's page tracker (com.taobao.phenix.compat): the statistics it feeds are not rebuilt, so it records nothing.
package com.taobao.phenix.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class NavigationLifecycle implements Application.ActivityLifecycleCallbacks {
    private static final NavigationLifecycle instance = new NavigationLifecycle();

    public static NavigationLifecycle getInstance() {
        return instance;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
