package com.taobao.ju.android.ui.main;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Posted by SplashActivity when it shows: once the splash time is over the splash screen leaves, unless it has
 * already gone.
 */
public class SplashDelayTask implements Runnable {

    private final WeakReference<Activity> mActivity;

    public SplashDelayTask(Activity activity) {
        mActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void run() {
        Activity activity = mActivity.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
