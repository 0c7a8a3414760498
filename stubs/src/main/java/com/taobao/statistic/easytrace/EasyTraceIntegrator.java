// Stand-in for the analytics SDK's automatic page trace (outside code, not served): a page entered or left
// is handed to the TBS stand-in's page events by the activity's class name.
package com.taobao.statistic.easytrace;

import android.app.Activity;

import com.taobao.statistic.TBS;

public class EasyTraceIntegrator {

    public static void enterPage(Activity activity) {
        TBS.Page.enter(activity.getClass().getName());
    }

    public static void leavePage(Activity activity) {
        TBS.Page.leave(activity.getClass().getName());
    }
}
