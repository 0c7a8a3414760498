/*
 * Bridges Android activity lifecycle callbacks and explicitly fired events into the router on the
 * main thread. init registers a callbacks object on the Application. Each callback packs the
 * activity's class name and hash code into a Bundle and goes through fireEvent. fireEvent calls
 * the router directly when already on the main thread, and otherwise posts the call to a
 * main-looper Handler.
 */
package com.tmall.wireless.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class LifecycleManager {
    private static LifecycleManager instance;

    private ActivityCallbacks activityCallbacks;
    /**
     * A single router per manager, so every event, whether from callbacks or from fireEvent,
     * passes through the same detectors.
     */
    private LifecycleRouter router = new LifecycleRouter();

    private Handler mainHandler;

    private LifecycleManager() {
    }

    public static synchronized LifecycleManager getInstance() {
        if (instance == null) {
            instance = new LifecycleManager();
        }

        return instance;
    }

    public void init(Application app) {
        activityCallbacks = new ActivityCallbacks();
        app.registerActivityLifecycleCallbacks(activityCallbacks);
    }

    public void fireEvent(final String action, final Bundle params) {
        Logger.print("receive event: %s", action);
        // Events fired from other threads are posted, so fireEvent enters the router only on the
        // main thread.
        if (LifecycleUtils.isInMainThread()) {
            router.onEvent(action, params);
        } else {
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    router.onEvent(action, params);
                }
            });
        }
    }

    /**
     * Synchronized because fireEvent may be called from several threads at once, and each call
     * should get the same lazily built handler.
     */
    private synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }

        return mainHandler;
    }

    private class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sendLifecycleEvent(LifecycleConstants.ACTION_ACTIVITY_CREATE, activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            sendLifecycleEvent(LifecycleConstants.ACTION_ACTIVITY_START, activity);

        }

        @Override
        public void onActivityResumed(Activity activity) {
            sendLifecycleEvent(LifecycleConstants.ACTION_ACTIVITY_RESUME, activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            sendLifecycleEvent(LifecycleConstants.ACTION_ACTIVITY_PAUSE, activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            sendLifecycleEvent(LifecycleConstants.ACTION_ACTIVITY_STOP, activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            sendLifecycleEvent(LifecycleConstants.ACTION_ACTIVITY_SAVE_INSTANCE_STATE, activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sendLifecycleEvent(LifecycleConstants.ACTION_ACTIVITY_DESTROY, activity);
        }

        /**
         * Only the activity's class name and hash code travel with the event; the
         * savedInstanceState and outState Bundles are not passed on. Capacity 2 matches the two
         * keys put in it.
         */
        private void sendLifecycleEvent(String action, Activity activity) {
            Bundle params = new Bundle(2);
            params.putString(LifecycleConstants.KEY_ACTIVITY_NAME, activity.getClass().getName());
            params.putInt(LifecycleConstants.KEY_ACTIVITY_HASHCODE, activity.hashCode());
            fireEvent(action, params);
        }
    }
}
