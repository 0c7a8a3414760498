// Stand-in for the performance monitor's (APM) entry com.taobao.application.common.ApmManager: the monitor is not
// rebuilt, so it keeps no app preferences and sends no events.
package com.taobao.application.common;

public class ApmManager {

    public static IAppPreferences getAppPreferences() {
        return null;
    }

    public static void addApmEventListener(Apm.OnApmEventListener listener) {
    }
}
