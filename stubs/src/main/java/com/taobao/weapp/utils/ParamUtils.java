// Stand-in for the WeApp SDK's parameter reader (com.taobao.weapp.utils.ParamUtils): a map value read as a boolean.
package com.taobao.weapp.utils;

import java.util.Map;

public class ParamUtils {

    /** True for a Boolean true or the text "true" (any case); the default when the key is absent. */
    public static boolean getBoolean(String key, Map<String, ?> params, boolean defaultValue) {
        Object value = params == null ? null : params.get(key);
        if (value == null) {
            return defaultValue;
        }
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
    }
}
