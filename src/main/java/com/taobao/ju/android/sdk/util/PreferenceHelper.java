/*
 * Reads and writes typed values in private SharedPreferences files selected by name, and each call
 * opens the file again through get. The typed getters return a caller default when no preferences
 * object comes back, and the shorter overloads supply false, -1, -1L or null as that default.
 * Writes go through setInt or the type-dispatching save, and both commit with apply.
 */
package com.taobao.ju.android.sdk.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 用于保存数据到本地的SharedPreference
 */
public class PreferenceHelper {

    public static SharedPreferences get(Context context, String prefName) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static Boolean getBoolean(Context context, String prefName, String key) {
        // A missing key reads as false, so it cannot be told apart from a stored false.
        return getBoolean(context, prefName, key, false);
    }

    public static Boolean getBoolean(Context context, String prefName, String key,
                                     Boolean defValue) {
        SharedPreferences pref = get(context, prefName);
        if (pref != null) {
            // If the key was stored under another type, SharedPreferences throws
            // ClassCastException here rather than returning the default.
            return pref.getBoolean(key, defValue);
        }

        return defValue;
    }

    public static Integer getInt(Context context, String prefName, String key) {
        // A stored -1 looks the same to callers as an absent key.
        return getInt(context, prefName, key, -1);
    }

    public static Integer getInt(Context context, String prefName, String key, Integer defValue) {
        SharedPreferences pref = get(context, prefName);
        if (pref != null) {
            return pref.getInt(key, defValue);
        }

        return defValue;
    }

    public static void setInt(Context context, String prefName, String key, Integer value) {
        SharedPreferences pref = get(context, prefName);
        if (pref != null) {
            SharedPreferences.Editor editor = pref.edit();
            // apply updates the in-memory map at once and writes to disk in the background, so no
            // success result is available.
            editor.putInt(key, value).apply();
        }
    }

    public static String getString(Context context, String prefName, String key) {
        return getString(context, prefName, key, null);
    }

    public static String getString(Context context, String prefName, String key, String defValue) {
        SharedPreferences pref = get(context, prefName);
        if (pref != null) {
            return pref.getString(key, defValue);
        }

        return defValue;
    }


    public static Long getLong(Context context, String prefName, String key) {
        return getLong(context, prefName, key, -1L);
    }

    public static Long getLong(Context context, String prefName, String key, Long defValue) {
        SharedPreferences pref = get(context, prefName);
        if (pref != null) {
            return pref.getLong(key, defValue);
        }

        return defValue;
    }

    /**
     * @param context  上下文
     * @param prefName 指定Perference
     * @param key      指定存储key
     * @param value    存储值
     */
    @TargetApi(11)
    public static void save(Context context, String prefName, String key, Object value) {
        SharedPreferences preferences = get(context, prefName);
        // With an empty key, or no preferences object, nothing is written and the call returns
        // silently.
        if (preferences == null || StringUtil.isEmpty(key)) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // The put method is chosen by the value's runtime type, so it must be read back with the
        // matching getter; for example, Integer 5 goes to putInt, while a Double 2.5 falls through
        // to the final branch and is stored as the string "2.5".
        if (value instanceof Boolean) {
            Boolean bValue = (Boolean) value;
            editor.putBoolean(key, bValue);
        } else if (value instanceof Integer) {
            Integer iValue = (Integer) value;
            editor.putInt(key, iValue);
        } else if (value instanceof Long) {
            Long lValue = (Long) value;
            editor.putLong(key, lValue);
        } else if (value instanceof Float) {
            Float fValue = (Float) value;
            editor.putFloat(key, fValue);
        } else if (value instanceof String) {
            String sValue = (String) value;
            editor.putString(key, sValue);
        } else if (value instanceof Set<?>) {
            Set<?> sValue = (Set<?>) value;
            // putStringSet needs API level 11, which is why the method is marked @TargetApi(11).
            editor.putStringSet(key, (Set<String>) sValue);
        } else {
            if (value != null) {
                editor.putString(key, value.toString());
            } else {
                // A null value still creates the key, holding an empty string.
                editor.putString(key, "");
            }
        }
        // One apply commits whichever single put ran above.
        editor.apply();
    }
}
