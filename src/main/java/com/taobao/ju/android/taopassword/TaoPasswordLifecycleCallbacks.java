package com.taobao.ju.android.taopassword;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;

import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.PrefsUtil;

import java.lang.ref.WeakReference;

/**
 * Constructing the tracker stores NextEnter=true under "next_enter". ClipboardCheckTask reads this
 * flag to unblock HomeActivity and reset hasShown.
 */
@TargetApi(14)
public class TaoPasswordLifecycleCallbacks implements JuActivityLifecycleCallbacks {

    private static WeakReference<Activity> activityRef = null;

    public TaoPasswordLifecycleCallbacks(){
        PrefsUtil.save(AppHolder.getApplication(), "next_enter", "NextEnter", true);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Each start points the watcher at this activity and runs a clipboard check, so any page
     * coming up looks for a copied password.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (activity != null){
            activityRef = null;
            activityRef = new WeakReference<>(activity);
            TaoPasswordWatcher.instance().setCurrentActivity(activityRef);
            TaoPasswordWatcher.instance().prepareData();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        activityRef = null;
        activityRef = new WeakReference<>(activity);
        if (activity != null){
            TaoPasswordWatcher.instance().setCurrentActivity(activityRef);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * Clearing on stop means dialogs are created only while some activity is started.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        if (activityRef != null && activityRef.get() == activity) {
            activityRef = null;
            TaoPasswordWatcher.instance().setCurrentActivity(null);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
