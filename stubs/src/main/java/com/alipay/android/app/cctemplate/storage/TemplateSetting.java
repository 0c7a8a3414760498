// Stand-in for the cashier template engine's settings (a billing service's core, can't be had): numbers kept in
// the app's preferences.
package com.alipay.android.app.cctemplate.storage;

import android.content.Context;

public class TemplateSetting {

    private static final String PREFS = "cctemplate_setting";

    public static Long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
