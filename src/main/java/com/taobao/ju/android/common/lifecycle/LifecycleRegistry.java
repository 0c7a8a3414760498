/*
 * Process-wide singleton that registers JuActivityLifecycleCallbacks. On API 14 and above each
 * callbacks object is wrapped in an ActivityLifecycleDispatcher and handed to the Application. On
 * older devices it is kept in a local list guarded by that list's own lock. Unregistering follows
 * the same path as registering.
 */
package com.taobao.ju.android.common.lifecycle;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;

import java.util.ArrayList;

public class LifecycleRegistry {

    private Application application;
    private ArrayList<JuActivityLifecycleCallbacks> callbacks = new ArrayList<JuActivityLifecycleCallbacks>();
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static LifecycleRegistry instance;

    private LifecycleRegistry(Application application) {
        this.application = application;
    }

    public static LifecycleRegistry getInstance(Application application) {
        // Only the first call's application is kept; later calls return that instance and ignore
        // their argument.
        if (instance == null) {
            instance = new LifecycleRegistry(application);
        }
        return instance;
    }

    /**
     * Registers a {@link JuActivityLifecycleCallbacks} object: with the application on API 14 and
     * above, otherwise in a local list.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void registerActivityLifecycleCallbacks(JuActivityLifecycleCallbacks callbacks) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(callbacks));
        } else {
            if (this.callbacks != null) {
                // Locks on the list itself so adds and removes made from different threads do not
                // interleave.
                synchronized (this.callbacks) {
                    this.callbacks.add(callbacks);
                }
            }
        }
    }

    /**
     * Unregisters a {@link JuActivityLifecycleCallbacks} object.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void unregisterActivityLifecycleCallbacks(JuActivityLifecycleCallbacks callbacks) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // A fresh wrapper still matches the registered one because dispatcher equality
            // delegates to the wrapped callbacks.
            application.unregisterActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(callbacks));
        } else {
            if (this.callbacks != null) {
                synchronized (this.callbacks) {
                    // Removes the first equal entry only; if the callbacks were never added, the
                    // list is unchanged.
                    this.callbacks.remove(callbacks);
                }
            }
        }
    }
}
