/*
 * Keeps track of the activity the user is looking at and passes it, as a weak reference, to the
 * TaoPasswordWatcher singleton. Starting an activity sets the reference and asks the watcher to
 * prepare data, resuming only sets it again, and stopping clears it.
 */
package com.taobao.ju.android.taopassword;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;

import com.taobao.ju.android.app.AppContext;
import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;
import com.taobao.ju.android.sdk.util.PreferenceHelper;

import java.lang.ref.WeakReference;

/**
 * 当前页面跟踪
 */
@TargetApi(14)
public class CurrentActivityTracker implements JuActivityLifecycleCallbacks {
    /**
     * Static, so all tracker instances share it; the weak reference does not keep a stopped
     * activity alive.
     */
    private static WeakReference<Activity> activityRef;

    public CurrentActivityTracker() {
        // Each new tracker writes true under the "next_enter" key in preferences.
        PreferenceHelper.save(AppContext.getApplication(), "next_enter", "NextEnter", true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    /**
     * 进入activity时回调 ，result中是正在显示的activity
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (activity == null)
            return;

        /** 向聚口令界面添加现在的Activity */
        activityRef = null; //清空引用
        activityRef = new WeakReference<Activity>(activity);
        // The watcher gets the new activity before prepareData runs, so prepared content can be
        // shown on it at once.
        TaoPasswordWatcher.instance().setCurrentActivity(activityRef);
        // 拿到资源马上显示。
        TaoPasswordWatcher.instance().prepareData();
    }

    /**
     * 再次返回activity时回调 ，result中是正在展现的activity
     */
    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = null;
        activityRef = new WeakReference<Activity>(activity);
        // A null activity still replaces activityRef, here with a reference to null; only the
        // watcher update is skipped.
        if (activity != null) {
            TaoPasswordWatcher.instance().setCurrentActivity(activityRef);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityRef = null;
        // Clears both the field and the watcher's target without checking which activity stopped.
        TaoPasswordWatcher.instance().setCurrentActivity(null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
