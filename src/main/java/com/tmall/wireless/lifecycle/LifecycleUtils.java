/*
 * Small helpers for the pipeline: classifying activity callback actions, building one-entry
 * Bundles, and checking whether the current thread is the main thread.
 */
package com.tmall.wireless.lifecycle;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

public class LifecycleUtils {
    public static boolean isActivityCallback(String action) {
        // Matches exactly the seven ACTION_ACTIVITY_ constants. TextUtils.equals gives false for a
        // null action, and ACTION_NON_CONTENT_ACTIVITY_CREATE is not matched.
        return TextUtils.equals(action, LifecycleConstants.ACTION_ACTIVITY_CREATE)
                || TextUtils.equals(action, LifecycleConstants.ACTION_ACTIVITY_DESTROY)
                || TextUtils.equals(action, LifecycleConstants.ACTION_ACTIVITY_PAUSE)
                || TextUtils.equals(action, LifecycleConstants.ACTION_ACTIVITY_RESUME)
                || TextUtils.equals(action, LifecycleConstants.ACTION_ACTIVITY_START)
                || TextUtils.equals(action, LifecycleConstants.ACTION_ACTIVITY_STOP)
                || TextUtils.equals(action, LifecycleConstants.ACTION_ACTIVITY_SAVE_INSTANCE_STATE);

    }

    public static Bundle forPair(String key, String value) {
        Bundle b = new Bundle(1);
        b.putString(key, value);

        return b;
    }

    public static boolean isInMainThread() {
        // On a thread with no Looper, myLooper returns null and this yields false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
