/*
 * Static entry point for the lifecycle system: it wires EventReceiver and LifecycleDispatcher to
 * the Application once, and passes calls for firing events and for registering or removing
 * listeners to those two singletons. Listeners registered before init are stored in the dispatcher
 * as well.
 */
package com.tmall.wireless.lifecycle;

import android.app.Application;
import android.os.Bundle;

public class Lifecycle {
    private static boolean sIsInited;

    public static void init(Application app) {
        // The flag keeps repeated calls from registering the activity callbacks again; the
        // receiver is set up before the dispatcher.
        if (!sIsInited) {
            EventReceiver.getInstance().init(app);
            LifecycleDispatcher.getInstance().init(app);
            sIsInited = true;
        }
    }

    public static void setDebug(boolean isDebug) {
        // This global switch also turns on LifecycleLog's error output.
        LifecycleConstants.DEBUG = isDebug;
    }

    public static void fireEvent(String action, Bundle params) {
        EventReceiver.getInstance().fireEvent(action, params);
    }

    public static void registerLifecycleListener(String action, OnLifecycleListener listener) {
        LifecycleDispatcher.getInstance().registerLifecycleListener(action, listener);
    }

    public static void unregisterLifecycleListener(String action, OnLifecycleListener listener) {
        LifecycleDispatcher.getInstance().unregisterLifecycleListener(action, listener);
    }

    /**
     * This overload takes no action, so presumably it removes the listener from every action.
     */
    public static void unregisterLifecycleListener(OnLifecycleListener listener) {
        LifecycleDispatcher.getInstance().unregisterLifecycleListener(listener);
    }

    /**
     * Sends the non-content-activity event with the given class name, so detectors can treat that
     * activity differently.
     */
    public static void skipActivity(String activityClassName) {
        fireEvent(LifecycleConstants.ACTION_NON_CONTENT_ACTIVITY_CREATE,
                LifecycleUtils.forPair(LifecycleConstants.KEY_ACTIVITY_NAME,
                        activityClassName));
    }
}
