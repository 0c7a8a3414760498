/*
 * Receives lifecycle events, hands each one to its detectors, and forwards whatever they detect to
 * the LifecycleDispatcher singleton. Activity callback events are posted to a Handler so they run
 * after the current callback returns, while other events run at once. The handler itself is passed
 * to each detector as the listener it reports to.
 */
package com.tmall.wireless.lifecycle;

import android.os.Bundle;
import android.os.Handler;

import com.tmall.wireless.lifecycle.dector.ILifecycleDetector;
import com.tmall.wireless.lifecycle.dector.LifecycleEventDetector;

import java.util.ArrayList;
import java.util.List;

public class EventHandler implements OnDetectListener {

    private List<ILifecycleDetector> mDetectors = new ArrayList<>();
    private Handler mHandler;

    public EventHandler() {
        installDetector();
    }

    public void onEvent(final String action, final Bundle params) {
        if (LifecycleUtils.isActivityCallback(action)) {
            // The Handler is created on the thread of the first activity event; EventReceiver
            // calls onEvent only on the main thread, so it binds to the main looper.
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    handleEvent(action, params);
                }
            });
        } else {
            handleEvent(action, params);
        }
    }

    /**
     * 处理事件
     */
    public void handleEvent(String action, Bundle params) {
        for (ILifecycleDetector detector : mDetectors) {
            // Passing this makes detections come back through onDetect.
            detector.onEvent(action, params, this);
        }
    }

    @Override
    public void onDetect(String action, Bundle params) {
        LifecycleLog.print("detected event: %s", action);
        LifecycleDispatcher.getInstance().dispatch(action, params);
    }

    private void installDetector() {
        mDetectors.add(new LifecycleEventDetector());
    }

    private Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }
}
