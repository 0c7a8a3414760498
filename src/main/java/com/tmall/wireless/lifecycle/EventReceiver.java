/*
 * Turns Activity lifecycle callbacks and manual events into calls on one EventHandler, always on
 * the main thread. A single lazily created instance is shared; init must be called with the
 * Application before activity callbacks flow, while fireEvent works without it. Events fired from
 * other threads are posted to a Handler on the main looper, so their order relative to main-thread
 * events depends on when the posts run.
 */
package com.tmall.wireless.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class EventReceiver {
    private static EventReceiver sInstance;

    /**
     * Created once with the singleton and used for every event this receiver forwards.
     */
    public EventHandler mEventHandler;
    private Handler mHandler;
    private ActivityLifecycleCallbackImpl mActivityLifecycleCallback;

    /**
     * Private so getInstance is the only way to get the instance.
     */
    private EventReceiver() {
        mEventHandler = new EventHandler();
    }

    public static synchronized EventReceiver getInstance() {
        if (sInstance == null) {
            sInstance = new EventReceiver();
        }
        return sInstance;
    }

    public void init(Application application) {
        mActivityLifecycleCallback = new ActivityLifecycleCallbackImpl();
        // Calling init again registers another callback object, so each activity event would then
        // be sent more than once.
        application.registerActivityLifecycleCallbacks(mActivityLifecycleCallback);
    }

    public void fireEvent(final String action, final Bundle params) {
        LifecycleLog.print("receive event: %s", action);
        // On the main thread the event is handled at once; otherwise it is queued for the main
        // looper.
        if (LifecycleUtils.isInMainThread()) {
            mEventHandler.onEvent(action, params);
        } else {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    mEventHandler.onEvent(action, params);
                }
            });
        }
    }

    /**
     * Synchronized because fireEvent can be called from several background threads.
     */
    private synchronized Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    private class ActivityLifecycleCallbackImpl implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sendEvent(LifecycleConstants.ACTION_ACTIVITY_CREATE, activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            sendEvent(LifecycleConstants.ACTION_ACTIVITY_START, activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sendEvent(LifecycleConstants.ACTION_ACTIVITY_RESUME, activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            sendEvent(LifecycleConstants.ACTION_ACTIVITY_PAUSE, activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            sendEvent(LifecycleConstants.ACTION_ACTIVITY_STOP, activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            sendEvent(LifecycleConstants.ACTION_ACTIVITY_SAVE_INSTANCE_STATE, activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            sendEvent(LifecycleConstants.ACTION_ACTIVITY_DESTROY, activity);
        }

        private void sendEvent(String action, Activity activity) {
            // Each event carries only the activity's class name and its hashCode, which together
            // tell activity instances apart without holding a reference to them.
            Bundle params = new Bundle(2);
            params.putString(LifecycleConstants.KEY_ACTIVITY_NAME, activity.getClass().getName());
            params.putInt(LifecycleConstants.KEY_ACTIVITY_HASHCODE, activity.hashCode());
            fireEvent(action, params);
        }
    }
}
