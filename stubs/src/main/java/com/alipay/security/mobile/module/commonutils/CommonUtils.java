// Stand-in for the device security SDK's string helpers (outside code that can't be had).
package com.alipay.security.mobile.module.commonutils;

import java.util.Map;

public class CommonUtils {

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String getValueFromMap(Map<String, String> map, String key, String defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        String value = map.get(key);
        return value == null ? defaultValue : value;
    }
}
