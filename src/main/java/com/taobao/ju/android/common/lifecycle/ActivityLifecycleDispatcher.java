/*
 * Adapts a JuActivityLifecycleCallbacks to the platform Application.ActivityLifecycleCallbacks by
 * passing each of the seven activity events unchanged to the wrapped object. LifecycleRegistry
 * builds a new wrapper both when registering and when unregistering, so equality depends on the
 * wrapped object rather than on the wrapper. Two wrappers around the same callbacks compare equal,
 * which lets the application find and remove the one registered earlier. Requires API 14, where
 * the platform interface exists.
 */
package com.taobao.ju.android.common.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;

@TargetApi(14)
public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    private final JuActivityLifecycleCallbacks callbacks;

    public ActivityLifecycleDispatcher(JuActivityLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        callbacks.onActivityCreated(activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        callbacks.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        callbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        callbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        callbacks.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        callbacks.onActivitySaveInstanceState(activity, bundle);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        callbacks.onActivityDestroyed(activity);
    }

    @Override
    public int hashCode() {
        // Delegates to the wrapped object so hashCode stays consistent with equals.
        return callbacks.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Also returns false for null, because instanceof is false for null.
        if (!(o instanceof ActivityLifecycleDispatcher)) {
            return false;
        }
        ActivityLifecycleDispatcher that = (ActivityLifecycleDispatcher) o;
        return callbacks.equals(that.callbacks);
    }
}
