// Stand-in for the barrier SDK's activity callbacks of AppStats (its own file is not in the tree): records the
// activity that is in front, which AppStats reports.
package com.taobao.barrier.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final AppStats stats;

    LifecycleCallbacks(AppStats stats) {
        this.stats = stats;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        stats.currentActivity = activity.getComponentName().getClassName();
        stats.currentActivityShort = activity.getComponentName().getShortClassName();
        stats.currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
