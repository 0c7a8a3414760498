/*
 * Static wrappers over Android SharedPreferences. Each call opens a named, app-private preference
 * file and reads or writes one key. Getters return the supplied default when the preferences
 * object is null; the short forms use false, -1, -1L or null. Writes go through Editor.apply. save
 * chooses the typed put method from the value's runtime type.
 */
package com.taobao.ju.android.sdk.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

import java.util.Set;

public final class SharedPreferencesUtil {

    public static SharedPreferences get(Context context, String prefName) {
        // Android caches SharedPreferences per name within a process, so repeated calls here share
        // one instance and see each other's applied writes.
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static Boolean getBoolean(Context context, String prefName, String key) {
        return getBoolean(context, prefName, key, false);
    }

    /**
     * SharedPreferences throws ClassCastException if the key was stored under a different type,
     * e.g. one written by setInt.
     */
    public static Boolean getBoolean(Context context, String prefName, String key, Boolean def) {
        SharedPreferences sp = get(context, prefName);
        return sp != null ? sp.getBoolean(key, def) : def;
    }

    public static Integer getInt(Context context, String prefName, String key) {
        return getInt(context, prefName, key, -1);
    }

    public static Integer getInt(Context context, String prefName, String key, Integer def) {
        SharedPreferences sp = get(context, prefName);
        return sp != null ? sp.getInt(key, def) : def;
    }
    
    public static void setInt(Context context, String prefName, String key, Integer value) {
    	SharedPreferences sp = get(context, prefName);
    	// apply updates the in-memory values at once and writes to disk in the background,
    	// returning no success result.
    	if (sp != null)
    		sp.edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String prefName, String key) {
        return getString(context, prefName, key, null);
    }

    public static String getString(Context context, String prefName, String key, String def) {
        SharedPreferences sp = get(context, prefName);
        return sp != null ? sp.getString(key, def) : def;
    }

    public static Long getLong(Context context, String prefName, String key) {
        return getLong(context, prefName, key, -1l);
    }

    public static Long getLong(Context context, String prefName, String key, Long def) {
        SharedPreferences sp = get(context, prefName);
        return sp != null ? sp.getLong(key, def) : def;
    }

    /**
     * putStringSet needs API level 11, which the annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void save(Context context, String prefName, String key, Object value) {
        SharedPreferences sp = get(context, prefName);
        // A blank key, as judged by the trimming isEmpty, is skipped with nothing written.
        if (sp != null && !StringUtil.isEmpty(key)) {
            Editor editor = sp.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Set) {
                // The cast is unchecked, so a Set's elements are stored as if they were strings.
                editor.putStringSet(key, (Set<String>) value);
            } else if (value != null) {
                editor.putString(key, value.toString());
            } else {
                editor.putString(key, "");
            }

            editor.apply();
        }
    }
}
