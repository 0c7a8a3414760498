/*
 * Turns raw lifecycle events into app-level notifications on an OnDetectListener. onEvent first
 * updates startup and splash flags, then runs four dispatch steps in a fixed order:
 * foreground/background counting, splash registration, non-content registration, and plain
 * forwarding of activity callbacks. Activity names from splash and non-content events go into
 * skippedActivities, and their starts and stops no longer move activeCount. Foreground and
 * background switches seen before the startup-finish event are held in pendingEvents and replayed
 * right after it. All of this state lives in the instance, so one detector has to see every event,
 * in order.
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

/**
 * 应用生命周期分发器,判断各生命周期之间的关系,进行生命周期的分发
 */
public class LifecycleDetector implements ILifecycleDetector {

    /**
     * Moved only by start and stop events of names not in skippedActivities; going from 0 to 1
     * means foreground and from 1 to 0 means background.
     */
    private int activeCount = 0; //前台活跃的activity数目
    /**
     * Filled from splash-create and non-content-create events; names are never removed, so a name
     * stays skipped for the detector's lifetime.
     */
    private Set<String> skippedActivities = new HashSet<>();

    private boolean appStartupFinished = false;//应用启动是否完成
    private boolean splashCreated = false;//闪屏页创建
    private boolean splashStopped = false;//闪屏页结束
    private boolean newActivityCreated = false;//新的activity创建

    /**
     * Switch events queued while appStartupFinished is false; internalDispatch replays and clears
     * them.
     */
    private List<PendingEvent> pendingEvents = new ArrayList<>();

    public LifecycleDetector() {
    }

    /**
     * activity生命周期回调
     */
    @Override
    public void onEvent(String eventName, Bundle extras, OnDetectListener detectListener) {
        if (TextUtils.equals(eventName, "lifecycle_action_app_exit")) {
            // Exit is forwarded as is and changes no state.
            detectListener.onDetect(eventName, extras);
        } else if (TextUtils.equals(eventName, "lifecycle_splash_activity_create")) {
            splashCreated = true;
            // Fires the combined event only if startup already finished; otherwise the
            // startup-finish branch fires it later. This runs before dispatchWhenSplash, so the
            // listener sees the combined event before the splash-create event itself.
            checkAndNotifySplashFinish(detectListener);
        } else if (TextUtils.equals(eventName, "lifecycle_action_app_startup_finish")) {
            appStartupFinished = true;
            // Order here is startup-finish, then the combined splash event, then the queued
            // switches. Example: main activity B starts before startup finishes, so its foreground
            // event is queued; when startup finishes the listener receives startup-finish first
            // and foreground after it.
            detectListener.onDetect(eventName, extras);

            checkAndNotifySplashFinish(detectListener);
            internalDispatch();
        } else if (TextUtils.equals(eventName, "lifecycle_action_activity_create")) {
            // extras must be non-null for this event; a name already in skippedActivities marks
            // the creation as not new.
            String activityInfo = extras.getString("lifecycle_key_activity_name");
            newActivityCreated = !skippedActivities.contains(activityInfo);
        } else if (TextUtils.equals(eventName, "lifecycle_splash_stop")) {
            splashStopped = true;
        }

        //Activity_Start Activity_Stop 特殊处理
        dispatchWhenActivityCount(eventName, extras, detectListener);

        // Runs after the counting step, so the splash name is skipped only for later start and
        // stop events, which is all it needs since this event is neither.
        dispatchWhenSplash(eventName, extras, detectListener);

        dispatchNonContent(eventName, extras, detectListener);

        //最后，保证实际的Activity生命周期回调
        dispatchWhenActivityCallback(eventName, extras, detectListener);
    }

    /**
     * 闪屏页已创建且应用启动完成时，
     * 通知 lifecycle_splash_activity_create_and_startup_finish
     */
    private void checkAndNotifySplashFinish(OnDetectListener detectListener) {
        // Both flags stay true once set, so any later splash-create or startup-finish event fires
        // the combined event again; it carries no extras.
        if (splashCreated && appStartupFinished) {
            detectListener.onDetect("lifecycle_splash_activity_create_and_startup_finish", null);
        }
    }

    /**
     * activity数目发生变化时，触发切换到前台或者切换到后台事件
     */
    private void dispatchWhenActivityCount(String eventName, Bundle extras, OnDetectListener detectListener) {
        if (TextUtils.equals(eventName, "lifecycle_action_activity_start")) {
            // extras must be non-null for start and stop events. A skipped name returns before the
            // counter moves: splash start then main start gives a count of 1, from the main
            // activity alone.
            String activityName = extras.getString("lifecycle_key_activity_name");
            if (skippedActivities.contains(activityName)) {
                return;
            }

            activeCount++;
            // Only the 0-to-1 step notifies. Example: A starts (1, foreground), B starts (2,
            // silent), A stops (1, silent), B stops (0, background).
            if (1 == activeCount) {
                if (!appStartupFinished) {
                    // Before startup finishes, the switch is queued with the current listener and
                    // extras instead of being sent.
                    queuePendingEvent(detectListener, "com.tmall.wireless.action.app_switch_to_foreground", extras);
                } else {
                    detectListener.onDetect("com.tmall.wireless.action.app_switch_to_foreground", extras);
                }
            }
        } else if (TextUtils.equals(eventName, "lifecycle_action_activity_stop")) {
            String activityName = extras.getString("lifecycle_key_activity_name");
            if (skippedActivities.contains(activityName)) {
                return;
            }

            activeCount--;
            // Only reaching exactly 0 sends the background event.
            if (0 == activeCount) {
                if (!appStartupFinished) {
                    queuePendingEvent(detectListener, "com.tmall.wireless.action.app_switch_to_background", extras);
                } else {
                    detectListener.onDetect("com.tmall.wireless.action.app_switch_to_background", extras);
                }
            }
        }
    }

    /**
     * 识别闪屏页面
     */
    private void dispatchWhenSplash(String eventName, Bundle extras, OnDetectListener detectListener) {
        if (!TextUtils.equals(eventName, "lifecycle_splash_activity_create")) {
            return;
        }
        String activityInfo = extras.getString("lifecycle_key_activity_name");

        // From here on, start and stop events carrying this name leave activeCount alone.
        skippedActivities.add(activityInfo);
        detectListener.onDetect(eventName, extras);
    }

    /**
     * 识别无内容的 Activity 创建，并将其加入忽略列表
     */
    private void dispatchNonContent(String eventName, Bundle extras, OnDetectListener detectListener) {
        if (!TextUtils.equals(eventName, "lifecycle_non_content_activity_create")) {
            return;
        }

        String appName = extras.getString("lifecycle_key_activity_name");
        // Non-content names are only registered as skipped; unlike splash-create, this event is
        // not forwarded here.
        if (!skippedActivities.contains(appName)) {
            skippedActivities.add(appName);
        }
    }

    /**
     * 若 eventName是 Activity_OnCreate等类型,将其分发
     */
    private void dispatchWhenActivityCallback(String eventName, Bundle extras, OnDetectListener detectListener) {
        // Runs last, so any notification derived from the same event reaches the listener before
        // the raw callback.
        if (LifecycleUtils.isActivityCallback(eventName)) {
            detectListener.onDetect(eventName, extras);
        }
    }

    /**
     * 进行前后台事件的分发和 pending列表的清理
     */
    private void internalDispatch() {
        // Replays in queue order, each on the listener it was queued with, then empties the list
        // so a later startup-finish replays nothing.
        if (!pendingEvents.isEmpty()) {
            for (PendingEvent event : pendingEvents) {
                event.dispatch();
            }
            pendingEvents.clear();
        }
    }

    /**
     * 将 activeCount=0或者 1时,前后台分发事件加入待分发列表pendingEvents
     */
    private void queuePendingEvent(OnDetectListener detectListener, String eventName, Bundle extras) {
        // A second event of a name already queued replaces the earlier one at the end. The list
        // holds at most one foreground and one background event, in last-queued order, with the
        // latest extras.
        PendingEvent pendingEvent = new PendingEvent(detectListener, eventName, extras);
        boolean needAdd = true;
        for (int i = 0; i < pendingEvents.size(); i++) {
            if (pendingEvents.get(i).getEventName().equals(pendingEvent.getEventName())) {
                pendingEvents.remove(i);
                break;
            }
        }
        if (needAdd) {
            pendingEvents.add(pendingEvent);
        }
    }

    /**
     * 应用启动完成之前产生的前后台切换事件的代理类
     */
    private static class PendingEvent {
        /**
         * Listener and extras are kept as given at queue time; the replay uses these even if later
         * onEvent calls pass others.
         */
        private OnDetectListener listener;
        private String eventName;
        private Bundle extras;

        public PendingEvent(OnDetectListener listener, String eventName, Bundle extras) {
            this.listener = listener;
            this.eventName = eventName;
            this.extras = extras;
        }

        public void dispatch() {
            listener.onDetect(eventName, extras);
        }

        public String getEventName() {
            return eventName;
        }
    }
}
