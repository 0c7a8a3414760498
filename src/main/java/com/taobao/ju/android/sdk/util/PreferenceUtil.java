/*
 * Reads and writes single values in Android SharedPreferences opened in private mode. In every
 * method the key argument names the preferences file opened by get, and name is the entry inside
 * that file. Getters fall back to a per-type default when the entry is absent. Writers commit with
 * apply, which updates memory at once and writes to disk in the background.
 */
package com.taobao.ju.android.sdk.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import java.util.Set;

public final class PreferenceUtil {

    public static SharedPreferences get(final Context context, final String name) {
        // MODE_PRIVATE keeps the file readable only by the calling app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Boolean getBoolean(final Context context, final String key, final String name) {
        // Returns false when the entry is absent.
        return getBoolean(context, key, name, false);
    }

    public static Boolean getBoolean(final Context context, final String key, final String name,
            final Boolean defaultValue) {
        // The default is unboxed for the SharedPreferences call, so a null defaultValue throws
        // NullPointerException; the same holds in getInt and getLong. An entry stored under
        // another type throws ClassCastException.
        Boolean result = defaultValue;
        final SharedPreferences pref = get(context, key);
        if (pref != null) {
            result = pref.getBoolean(name, defaultValue);
        }
        return result;
    }

    public static Integer getInt(final Context context, final String key, final String name) {
        // Returns -1 when the entry is absent.
        return getInt(context, key, name, -1);
    }

    public static Integer getInt(final Context context, final String key, final String name, final Integer defaultValue) {
        Integer result = defaultValue;
        final SharedPreferences pref = get(context, key);
        if (pref != null) {
            result = pref.getInt(name, defaultValue);
        }
        return result;
    }

    public static void setInt(final Context context, final String key, final String name, final Integer value) {
        final SharedPreferences pref = get(context, key);
        if (pref != null) {
            // apply reports no failure; the new value is visible to later reads in this process
            // immediately.
            pref.edit().putInt(name, value).apply();
        }
    }

    public static String getString(final Context context, final String key, final String name) {
        return getString(context, key, name, null);
    }

    public static String getString(final Context context, final String key, final String name, final String defaultValue) {
        String result = defaultValue;
        final SharedPreferences pref = get(context, key);
        if (pref != null) {
            result = pref.getString(name, defaultValue);
        }
        return result;
    }

    public static Long getLong(final Context context, final String key, final String name) {
        return getLong(context, key, name, -1L);
    }

    public static Long getLong(final Context context, final String key, final String name, final Long defaultValue) {
        Long result = defaultValue;
        final SharedPreferences pref = get(context, key);
        if (pref != null) {
            result = pref.getLong(name, defaultValue);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void save(final Context context, final String key, final String name, final Object value) {
        final SharedPreferences pref = get(context, key);
        // Blank names (null, empty or whitespace only) are skipped, and so is a null preferences
        // object.
        if (pref != null && !StringUtil.isEmpty(name)) {
            final Editor editor = pref.edit();
            // Picks the typed setter by runtime class, and a Set is taken to hold only Strings.
            // Any other type, such as Double, is stored as its toString text, e.g. 1.5 becomes
            // "1.5", so it must be read back with getString.
            if (value instanceof Boolean) {
                editor.putBoolean(name, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(name, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(name, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(name, (Float) value);
            } else if (value instanceof String) {
                editor.putString(name, (String) value);
            } else if (value instanceof Set) {
                editor.putStringSet(name, (Set<String>) value);
            } else {
                if (value != null) {
                    editor.putString(name, value.toString());
                } else {
                    editor.putString(name, "");//将null转为空字符串
                }
            }
            editor.apply();
        }
    }
}
