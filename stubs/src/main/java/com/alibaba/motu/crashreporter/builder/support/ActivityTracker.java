// Stand-in for the crash reporter's (motu) activity tracker: the name of this app's activity on top of its task, or
// null when the system tells none.
package com.alibaba.motu.crashreporter.builder.support;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityTracker {

    public static String getRunningActivityName(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> tasks = manager.getAppTasks();
            if (tasks != null && !tasks.isEmpty() && tasks.get(0).getTaskInfo().topActivity != null) {
                return tasks.get(0).getTaskInfo().topActivity.getClassName();
            }
        } catch (RuntimeException e) {
            // no task information: no name
        }
        return null;
    }
}
