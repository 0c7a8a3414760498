/*
 * Feeds every event to its list of detectors, passing itself as the callback through which a
 * detector reports an action. Each reported action goes straight to the shared
 * LifecycleDispatcher. Activity callback actions are deferred by one post before reaching the
 * detectors, while other actions are handled inline.
 */
package com.tmall.wireless.lifecycle;

import android.os.Bundle;
import android.os.Handler;

import com.tmall.wireless.lifecycle.dector.ILifecycleDetector;
import com.tmall.wireless.lifecycle.dector.LifecycleDetector;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRouter implements OnDetectListener {
    private List<ILifecycleDetector> detectors = new ArrayList<>();

    private Handler handler;

    public LifecycleRouter() {
        addDetectors();
    }

    public void onEvent(final String action, final Bundle params) {
        /**
         * 所有的activity的回调都切换到主线程
         */
        if (LifecycleUtils.isActivityCallback(action)) {
            // An activity callback action is deferred to a later turn of the handler's loop, so
            // the detectors see it after the Android callback that produced it has returned.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    notifyDetectors(action, params);
                }
            });
        } else {
            notifyDetectors(action, params);
        }
    }

    private void notifyDetectors(String action, Bundle params) {
        for (ILifecycleDetector detector : detectors) {
            detector.onEvent(action, params, this);
        }
    }

    @Override
    public void onDetect(String action, Bundle params) {
        Logger.print("detected event: %s", action);
        LifecycleDispatcher.getInstance().dispatch(action, params);
    }

    private void addDetectors() {
        detectors.add(new LifecycleDetector());
    }

    private Handler getHandler() {
        if (handler == null) {
            // When reached through LifecycleManager.fireEvent this runs on the main thread, so the
            // no-argument Handler binds to the main looper.
            handler = new Handler();
        }

        return handler;
    }
}
