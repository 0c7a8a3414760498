/*
 * Gives one place to register and unregister JuActivityLifecycleCallbacks on any Android version.
 * From API 14 each callback is wrapped and handed to the Application's own registration. On older
 * versions it is kept in a lock-guarded list instead. Callers reach it through getInstance, which
 * keeps the first Application passed in.
 */
package com.taobao.ju.android.common.activitylifecycle;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import com.taobao.ju.android.common.usertrack.activity.JuActivityLifecycleCallbacks;

import java.util.ArrayList;

/**
 * 为了保证无论Android的版本如何，JU监测Activity生命周期的统一管理.
 * 
 */
public class JuActivityLifecyclerManager {

    private static JuActivityLifecyclerManager sInstance;

    private Application mApplication;

    // list被多个线程访问,加同步
    private ArrayList<JuActivityLifecycleCallbacks> mActivityLifecycleCallbacks = new ArrayList<JuActivityLifecycleCallbacks>();

    private JuActivityLifecyclerManager(Application application) {
        mApplication = application;
    }

    /**
     * The application argument only matters on the first call; later arguments are ignored.
     */
    public static JuActivityLifecyclerManager getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new JuActivityLifecyclerManager(application);
        }
        return sInstance;
    }


    @TargetApi(14)
    public void registerActivityLifecycleCallbacks(JuActivityLifecycleCallbacks callback) {
        if (Build.VERSION.SDK_INT >= 14) {
            mApplication
                    .registerActivityLifecycleCallbacks(new JuActivityLifecycleCallbacksWrapper(callback));
        } else {
            if (mActivityLifecycleCallbacks != null) {
                synchronized (mActivityLifecycleCallbacks) {
                    // ArrayList allows duplicates, so registering one callback twice stores it
                    // twice.
                    mActivityLifecycleCallbacks.add(callback);
                }
            }
        }
    }

    @TargetApi(14)
    public void unregisterActivityLifecycleCallbacks(JuActivityLifecycleCallbacks callback) {
        if (Build.VERSION.SDK_INT >= 14) {
            // A fresh wrapper matches the registered one only because the wrapper's equals
            // compares wrapped callbacks.
            mApplication
                    .unregisterActivityLifecycleCallbacks(new JuActivityLifecycleCallbacksWrapper(callback));
        } else {
            if (mActivityLifecycleCallbacks != null) {
                synchronized (mActivityLifecycleCallbacks) {
                    // Removes only the first equal element, so one call undoes one registration;
                    // an absent callback changes nothing.
                    mActivityLifecycleCallbacks.remove(callback);
                }
            }
        }
    }

}
