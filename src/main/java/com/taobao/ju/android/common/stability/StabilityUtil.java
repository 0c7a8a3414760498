/*
 * Derives short page names from activity class names for the stability logs, using "Unknown" when
 * the activity is null.
 */
package com.taobao.ju.android.common.stability;

import android.app.Activity;

public class StabilityUtil {
    public static String getPurePageName(Activity activity) {
        return activity == null ? "Unknown" : getActivitySimpleName(activity);
    }

    public static String getActivitySimpleName(Activity activity) {
        String name = "";

        if (activity == null) {
            return name;
        } else {
            name = activity.getClass().getName();
        }

        // For a class a.b.MainActivity this yields MainActivity, while a nested class keeps its
        // outer prefix, e.g. Outer$Inner.
        int lastIndexOfDot = name.lastIndexOf('.');
        if (lastIndexOfDot != -1) {
            name = name.substring(lastIndexOfDot + 1); // cut package.
        } else {
            name = activity.getClass().getSimpleName();
        }

        return name;
    }
}
