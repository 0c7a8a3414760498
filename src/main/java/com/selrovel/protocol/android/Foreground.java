/*
 * Tracks from activity lifecycle callbacks whether the app is in the foreground and tells
 * listeners when that changes. A resumed activity marks the app as foreground at once and notifies
 * listeners only on a change from background. A paused activity posts a BackgroundChecker to run
 * 500 ms later, and a following resume cancels it. init creates the single shared instance and
 * registers a ForegroundFlagSetter listener.
 */
package com.selrovel.protocol.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.selrovel.protocol.log.LogManager2;
import com.selrovel.protocol.log.Logger2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(14)
public class Foreground implements Application.ActivityLifecycleCallbacks {

    public interface Listener {

        void onBecameForeground();

        void onBecameBackground();
    }


    /**
     * Null until init runs, so get returns null before then.
     */
    static Foreground instance;

    private Handler handler;
    private Runnable pendingCheck;
    Logger2 logger;
    boolean paused;
    boolean inForeground;

    List<Listener> listeners;

    private Foreground() {
        logger = LogManager2.getSdkLogger();
        inForeground = false;
        paused = true;
        // A Handler built without arguments binds to the calling thread's Looper, so init must run
        // on a thread that has one; the delayed checks then run on that thread.
        handler = new Handler();
        // Copy-on-write storage lets listeners be added or removed while a notification loop is
        // iterating.
        listeners = new CopyOnWriteArrayList<Foreground.Listener>();
    }

    public static void init(Application mApplication) {
        // Later calls are ignored, so only the first Application passed gets the callbacks.
        if (instance == null) {
            instance = new Foreground();
            mApplication.registerActivityLifecycleCallbacks(instance);
            instance.registerListener(new ForegroundFlagSetter());
        }
    }

    public static Foreground get() {
        return instance;
    }

    public boolean isForeground() {
        return inForeground;
    }

    public boolean isBackground() {
        return !inForeground;
    }

    public void registerListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike the lifecycle path, this sets the state and notifies every listener even when nothing
     * changed; a listener that throws is logged and the others still run.
     */
    public void onPause() {
        inForeground = false;
        for (Listener l : listeners) {
            try {
                l.onBecameBackground();
            } catch (Exception exc) {
                logger.error("Foreground Unhappy listener", exc);
            }
        }
    }

    public void onResume() {
        inForeground = true;
        for (Listener l : listeners) {
            try {
                l.onBecameForeground();
            } catch (Exception exc) {
                logger.error("Foreground Unhappy listener", exc);
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // no op
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // no op
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Example: activity A pauses and activity B resumes 200 ms later; the pending check is
        // removed before it fires, inForeground is still true, and listeners are not notified
        // again.
        boolean wasBackground = !inForeground;
        inForeground = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        if (wasBackground) {
            logger.info("went foreground");
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception exc) {
                    logger.error("Listener threw exception!", exc);
                }
            }
        } else {
            logger.info("still foreground");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck);
        }
        // check for background only after a short delay, so switching activities does not count
        handler.postDelayed(pendingCheck = new BackgroundChecker(this), 500);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // no op
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // no op
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // no op
    }
}
