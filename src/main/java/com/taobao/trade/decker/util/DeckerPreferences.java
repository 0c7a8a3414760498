/*
 * Stores which banner was closed and when, in the app's default SharedPreferences. The view holder
 * writes both values when the close button is tapped and reads them back to decide whether to
 * suppress that banner.
 */
package com.taobao.trade.decker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class DeckerPreferences {

    public static final String DECKER_ACTIVITY_IMAGE_URL = "dockerActivityUrl";
    public static final String DECKER_ACTIVITY_TEXT_CLOSE_DATE = "dockerActivityCloseDate";

    public static SharedPreferences getSharedPreferences(Context context) {
        // Returns null for a null context, so every other method checks the context before calling
        // this.
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getActivityUrl(Context context) {
        if (context == null) {
            return "";
        }
        // Falls back to an empty string, so callers can call equals on the result without a null
        // check.
        return getSharedPreferences(context).getString(DECKER_ACTIVITY_IMAGE_URL, "");
    }

    public static void setActivityUrl(Context context, String url) {
        // A null or empty url is ignored, and the previously saved url stays in place.
        if (context != null && !TextUtils.isEmpty(url)) {
            // apply commits in memory at once and writes to disk asynchronously.
            getSharedPreferences(context).edit().putString(DECKER_ACTIVITY_IMAGE_URL, url).apply();
        }
    }

    public static String getActivityCloseDate(Context context) {
        if (context == null) {
            return "";
        }
        return getSharedPreferences(context).getString(DECKER_ACTIVITY_TEXT_CLOSE_DATE, "");
    }

    public static void setActivityCloseDate(Context context, String closeDate) {
        // The date string is not checked for emptiness, unlike the url.
        if (context != null) {
            getSharedPreferences(context).edit().putString(DECKER_ACTIVITY_TEXT_CLOSE_DATE, closeDate).apply();
        }
    }
}
