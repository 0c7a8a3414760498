/*
 * Turns raw lifecycle actions into higher-level events for an OnDetectListener: app exit, startup
 * finish, splash creation, activity callbacks, and foreground/background switches. onEvent first
 * updates the startup and splash flags, then passes every action through four detectors in a fixed
 * order. Splash and non-content activities are collected in a skip set so they are left out of the
 * count of started activities. Switches that happen before startup finishes are queued, one per
 * kind, and replayed right after the startup-finish event is reported.
 */
package com.tmall.wireless.lifecycle.dector;

import android.os.Bundle;
import android.text.TextUtils;

import com.tmall.wireless.lifecycle.LifecycleUtils;
import com.tmall.wireless.lifecycle.OnDetectListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LifecycleEventDetector implements ILifecycleDetector {
    /**
     * Started-but-not-stopped activities outside mSkipActivities; moving 0→1 is a switch to
     * foreground and 1→0 a switch to background.
     */
    private int mForegroundActivityCount = 0;

    /**
     * Entries are only ever added, so an activity stays excluded from counting for the rest of
     * this detector's life.
     */
    private Set<String> mSkipActivities = new HashSet<>();

    private boolean mStartupFinished = false;

    private boolean mSplashOnCreate = false;

    private boolean mSplashStopped = false;

    private boolean mFirstContentActivityCreate = false;

    /**
     * Switch events held while startup is unfinished, replayed in list order.
     */
    private List<PendingDetection> mPendingDetections = new ArrayList<>();

    @Override
    public void onEvent(String action, Bundle params, OnDetectListener listener) {
        if (TextUtils.equals(action, "lifecycle_action_app_exit")) {
            listener.onDetect(action, params);
        } else if (TextUtils.equals(action, "lifecycle_splash_activity_create")) {
            mSplashOnCreate = true;
            splashCreateAndStartupFinished(listener);
        } else if (TextUtils.equals(action, "lifecycle_action_app_startup_finish")) {
            mStartupFinished = true;
            listener.onDetect(action, params);
            splashCreateAndStartupFinished(listener);
            // Replay comes last, so the listener sees startup finish and the combined event before
            // any queued switch.
            executePendingDetections();
        } else if (TextUtils.equals(action, "lifecycle_action_activity_create")) {
            // Overwritten on every create: true only if the created activity is not already in the
            // skip set.
            mFirstContentActivityCreate = !mSkipActivities.contains(params.getString("lifecycle_key_activity_name"));
        } else if (TextUtils.equals(action, "lifecycle_splash_stop")) {
            mSplashStopped = true;
        }
        detectForegroundBackgroundSwitch(action, params, listener);
        detectSplashActivityCreate(action, params, listener);
        detectSkipActivityCreate(action, params, listener);
        detectActivityLifecycleCallback(action, params, listener);
    }

    private void splashCreateAndStartupFinished(OnDetectListener listener) {
        // Fires whenever either triggering event arrives while both flags are set, so a repeated
        // startup finish reports the combined event again.
        if (mSplashOnCreate && mStartupFinished) {
            listener.onDetect("lifecycle_splash_activity_create_and_startup_finish", null);
        }
    }

    private void detectForegroundBackgroundSwitch(String action, Bundle params, OnDetectListener listener) {
        if (TextUtils.equals(action, "lifecycle_action_activity_start")) {
            String name = params.getString("lifecycle_key_activity_name");
            if (!mSkipActivities.contains(name)) {
                mForegroundActivityCount++;
                // Example: A starts (1, foreground), B starts (2), A stops (1), B stops (0,
                // background).
                if (1 == mForegroundActivityCount) {
                    // Before startup finishes, the switch is queued with the listener of this
                    // call.
                    if (!mStartupFinished) {
                        pendDetection(listener, "com.tmall.wireless.action.app_switch_to_foreground", params);
                    } else {
                        listener.onDetect("com.tmall.wireless.action.app_switch_to_foreground", params);
                    }
                }
            }
        } else if (TextUtils.equals(action, "lifecycle_action_activity_stop")) {
            String name = params.getString("lifecycle_key_activity_name");
            if (!mSkipActivities.contains(name)) {
                mForegroundActivityCount--;
                if (0 == mForegroundActivityCount) {
                    if (!mStartupFinished) {
                        pendDetection(listener, "com.tmall.wireless.action.app_switch_to_background", params);
                    } else {
                        listener.onDetect("com.tmall.wireless.action.app_switch_to_background", params);
                    }
                }
            }
        }
    }

    private void detectSplashActivityCreate(String action, Bundle params, OnDetectListener listener) {
        if (TextUtils.equals(action, "lifecycle_splash_activity_create")) {
            // The name is added at create time, before the splash's start event, so its start and
            // stop never touch the count.
            mSkipActivities.add(params.getString("lifecycle_key_activity_name"));
            listener.onDetect(action, params);
        }
    }

    private void detectSkipActivityCreate(String action, Bundle params, OnDetectListener listener) {
        if (TextUtils.equals(action, "lifecycle_non_content_activity_create")) {
            String nonContentActivity = params.getString("lifecycle_key_activity_name");
            if (!mSkipActivities.contains(nonContentActivity)) {
                // Only recorded; nothing is reported to the listener here.
                mSkipActivities.add(nonContentActivity);
            }
        }
    }

    private void detectActivityLifecycleCallback(String action, Bundle params, OnDetectListener listener) {
        if (LifecycleUtils.isActivityCallback(action)) {
            listener.onDetect(action, params);
        }
    }

    private void executePendingDetections() {
        if (!mPendingDetections.isEmpty()) {
            // The list is cleared only after the full loop, so every queued entry runs once.
            for (PendingDetection detection : mPendingDetections) {
                detection.execute();
            }
            mPendingDetections.clear();
        }
    }

    /**
     * Deduplicated by action alone. A later switch of the same kind replaces the earlier entry at
     * the end, so at most one foreground and one background entry wait, in last-arrival order.
     */
    private void pendDetection(OnDetectListener listener, String action, Bundle param) {
        PendingDetection tmp = new PendingDetection(listener, action, param);
        boolean isExsited = false;
        for (int i = 0; i < mPendingDetections.size(); i++) {
            if (mPendingDetections.get(i).getId().equals(tmp.getId())) {
                mPendingDetections.remove(i);
                break;
            }
        }
        if (!isExsited) {
            mPendingDetections.add(tmp);
        }
    }

    /**
     * Keeps the listener and params from queue time; the replay uses them, not those of the
     * startup-finish call.
     */
    private static class PendingDetection {
        private OnDetectListener listener;
        private String action;
        private Bundle params;

        public PendingDetection(OnDetectListener listener, String action, Bundle params) {
            this.listener = listener;
            this.action = action;
            this.params = params;
        }

        public void execute() {
            listener.onDetect(action, params);
        }

        /**
         * Only the action forms the identity, so params do not affect deduplication.
         */
        public String getId() {
            return action;
        }
    }
}
