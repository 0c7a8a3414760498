/*
 * Tracks which activity is in the foreground for the tao password feature and hands it to the
 * TaoPasswordWatcherControl singleton as a weak reference. Starting an activity sets it as current
 * and calls prepareData, resuming sets it again, and stopping clears it to null. The static
 * reference is shared by every instance of these callbacks.
 */
package com.taobao.ju.android.taopassword;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.taobao.ju.android.adapters.AliApplicationAdapter;
import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;
import com.taobao.ju.android.sdk.utils.SharedPreferencesUtil;

import java.lang.ref.WeakReference;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class JuActivityTaoPasswordCallBacks implements JuActivityLifecycleCallbacks {

    private static WeakReference<Activity> mWeakRefActivity;

    /**
     * Building the callbacks stores true under "NextEnter" in the "next_enter" preferences of the
     * application.
     */
    public JuActivityTaoPasswordCallBacks() {
        //设置安装后是否第一次进入的标识
        SharedPreferencesUtil.save(AliApplicationAdapter.getApplication(), "next_enter", "NextEnter", true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity != null) {
            mWeakRefActivity = null;
            // Only a weak reference is kept, so holding it here and in the watcher does not stop a
            // finished activity from being collected.
            mWeakRefActivity = new WeakReference<Activity>(activity);
            TaoPasswordWatcherControl.instance().setCurrentActivity(mWeakRefActivity);
            // prepareData runs on each start, after the current activity is set, and not on
            // resume.
            TaoPasswordWatcherControl.instance().prepareData();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mWeakRefActivity = null;
        // The reference is replaced even when activity is null, but the watcher is only updated
        // for a non-null activity.
        mWeakRefActivity = new WeakReference<Activity>(activity);
        if (activity != null) {
            TaoPasswordWatcherControl.instance().setCurrentActivity(mWeakRefActivity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }


    @Override
    public void onActivityStopped(Activity activity) {
        mWeakRefActivity = null;
        // Clearing on stop leaves the watcher without an activity until the next start or resume
        // sets one.
        TaoPasswordWatcherControl.instance().setCurrentActivity(null);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
