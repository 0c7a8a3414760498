/*
 * Static entry point that wires the manager and dispatcher to the Application and forwards firing,
 * registration and unregistration calls to them.
 */
package com.tmall.wireless.lifecycle;

import android.app.Application;
import android.os.Bundle;

/**
 * 生命周期回调
 */
public class LifecycleSdk {
    /**
     * Set after the first init so later calls do nothing and the activity callbacks are not
     * registered twice.
     */
    private static boolean initialized;

    public static void init(Application app) {
        if (!initialized) {
            LifecycleManager.getInstance().init(app);
            // The dispatcher needs this context before any app exit or startup finish event is
            // fired, because it broadcasts those with it.
            LifecycleDispatcher.getInstance().init(app);
            initialized = true;
        }
    }

    public static void setDebug(boolean debug) {
        LifecycleConstants.DEBUG = debug;
    }

    /**
     * 触发一次事件
     *
     * @param action 事件名称
     * @param params 参数
     */
    public static void fireEvent(String action, Bundle params) {
        LifecycleManager.getInstance().fireEvent(action, params);
    }

    /**
     * 注册一个监听器，其会监听到指定的生命周期回调或事件
     *
     * @param action   任何生命周期回调或事件，详见 LifecycleConstants 以及 LifecycleDetector
     * @param listener 监听器
     */
    public static void registerLifecycleListener(String action, OnLifecycleListener listener) {
        LifecycleDispatcher.getInstance().registerLifecycleListener(action, listener);
    }

    /**
     * 取消注册的Activity生命周期监听
     */
    public static void unregisterLifecycleListener(String action, OnLifecycleListener listener) {
        LifecycleDispatcher.getInstance().unregisterLifecycleListener(action, listener);
    }

    /**
     * 取消注册的Activity生命周期监听
     */
    public static void unregisterLifecycleListener(OnLifecycleListener listener) {
        LifecycleDispatcher.getInstance().unregisterLifecycleListener(listener);
    }


    /**
     * Reports an activity that shows no content by its name. The action is not an activity
     * callback, so the router hands it to the detectors at once rather than posting it.
     */
    public static void skipActivity(String activityName) {
        LifecycleSdk.fireEvent(LifecycleConstants.ACTION_NON_CONTENT_ACTIVITY_CREATE,
                LifecycleUtils.forPair(LifecycleConstants.KEY_ACTIVITY_NAME, activityName));
    }
}
