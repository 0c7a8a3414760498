/*
 * Turns an Activity into a short page label for logs: the class name after its last dot, with null
 * given as "Unknown" by getPurePageName and as an empty string by getActivitySimpleName.
 */
package com.taobao.ju.android.common.activitytrack;

import android.app.Activity;

public class ActivityNames {

    public static String getPurePageName(Activity activity) {
        return activity == null ? "Unknown" : getActivitySimpleName(activity);
    }

    public static String getActivitySimpleName(Activity activity) {
        if (activity == null) {
            return "";
        }
        String ret;
        String fullName = activity.getClass().getName();
        // Only the last dot counts, so a nested class a.b.Outer$Inner yields Outer$Inner;
        // getSimpleName is used only for a name with no dot.
        int i = fullName.lastIndexOf('.');
        if (i != -1) {
            ret = fullName.substring(i + 1);
        } else {
            ret = activity.getClass().getSimpleName();
        }
        return ret;
    }
}
