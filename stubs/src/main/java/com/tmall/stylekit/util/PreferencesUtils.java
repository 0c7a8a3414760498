// Stand-in for the style kit's PreferencesUtils (outside code): flags kept in shared preferences.
package com.tmall.stylekit.util;

import android.content.Context;

public class PreferencesUtils {
    private static final String NAME = "stylekit";

    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
