/*
 * Adapts a JuActivityLifecycleCallbacks to Application.ActivityLifecycleCallbacks. Each lifecycle
 * event is passed straight to the wrapped callback with the same arguments. Equality and hashing
 * also come from the wrapped callback, so two wrappers around one callback are interchangeable.
 */
package com.taobao.ju.android.common.activitylifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;

@TargetApi(14)
public class JuActivityLifecycleCallbacksWrapper implements
        Application.ActivityLifecycleCallbacks {

    /**
     * Must be non-null, since every forwarding method and hashCode dereference it.
     */
    private final JuActivityLifecycleCallbacks mCallbacks;

    public JuActivityLifecycleCallbacksWrapper(
            JuActivityLifecycleCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mCallbacks.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mCallbacks.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCallbacks.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mCallbacks.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mCallbacks.onActivityStopped(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        mCallbacks.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mCallbacks.onActivityDestroyed(activity);
    }

    /**
     * Delegating keeps hashCode consistent with equals below.
     */
    @Override
    public int hashCode() {
        return mCallbacks.hashCode();
    }

    /**
     * Equal when the other object is a wrapper whose callback equals this one; the manager
     * unregisters with a newly built wrapper, and this lets it match the one registered earlier.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JuActivityLifecycleCallbacksWrapper)) {
            return false;
        }
        return mCallbacks
                .equals(((JuActivityLifecycleCallbacksWrapper) obj).mCallbacks);
    }

}
