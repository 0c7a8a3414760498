// Stand-in for com.taobao.onlinemonitor.OnLineMonitorApp: the monitor's start-up hooks. It measures nothing; it only
// watches the boot path (the launch activity, then the home) and tells OnLineMonitor when each has been shown.
package com.taobao.onlinemonitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class OnLineMonitorApp {

    public static boolean sPublishRelease = true;

    static String[] sBootActivities = new String[0];

    public static void setBootInfo(String[] bootActivities, long startTime) {
        sBootActivities = bootActivities;
    }

    public static void resetBootArray(String[] bootActivities) {
        sBootActivities = bootActivities;
    }

    public static void init(Application application, Context context) {
        OnLineMonitor.reset();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                String[] boot = sBootActivities;
                String name = activity.getClass().getName();
                if (boot.length > 0 && name.equals(boot[0])) {
                    OnLineMonitor.bootShown(0);
                } else if (boot.length > 1 && name.equals(boot[boot.length - 1])) {
                    OnLineMonitor.bootShown(1);
                }
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
