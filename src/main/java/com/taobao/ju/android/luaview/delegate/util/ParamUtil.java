package com.taobao.ju.android.luaview.delegate.util;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Null-safe reads of page parameters.
 */
public class ParamUtil {
    /** The first of the keys that holds a non-null value, as a string. */
    public static String getString(Bundle params, String... keys) {
        if (params != null) {
            for (String key : keys) {
                Object value = params.get(key);
                if (value != null) {
                    return String.valueOf(value);
                }
            }
        }
        return null;
    }

    /** A boolean or a "true"/"false" string; anything else gives the default. */
    public static boolean getBoolean(Bundle params, String key, boolean defaultValue) {
        Object value = params != null ? params.get(key) : null;
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String && ("true".equalsIgnoreCase((String) value) || "false".equalsIgnoreCase((String) value))) {
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public static String getString(Intent intent, String key) {
        return intent != null ? getString(intent.getExtras(), key) : null;
    }

    public static Uri getData(Intent intent) {
        return intent != null ? intent.getData() : null;
    }

    /** A copy of the intent's extras, never null. */
    public static Bundle getExtras(Intent intent) {
        Bundle extras = intent != null ? intent.getExtras() : null;
        return extras != null ? new Bundle(extras) : new Bundle();
    }
}
