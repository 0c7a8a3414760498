// Stand-in for com.taobao.onlinemonitor.OnLineMonitorApp: the monitor's start-up hooks; it watches nothing.
package com.taobao.onlinemonitor;

import android.app.Application;
import android.content.Context;

public class OnLineMonitorApp {

    public static boolean sPublishRelease = true;

    public static void setBootInfo(String[] bootActivities, long startTime) {
    }

    public static void resetBootArray(String[] bootActivities) {
    }

    public static void init(Application application, Context context) {
    }
}
