/*
 * Holds key/value maps per business id in one process-wide static map, guarded by the class lock
 * of the synchronized methods. putValue creates an id's inner map on its first write, and getValue
 * yields null when the id or key is absent. The typed getters narrow that result, and clearValue
 * drops everything stored for an id.
 */
package com.alipay.android.msp.framework.statistics.cache;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

public class StatisticCache {
    public static final String KEY_IS_FP_OPEN = "KeyIsFpOpen";
    public static final String KEY_IS_FP_PAY = "KeyIsFpPay";
    public static final String KEY_SESSION_ID = "KeySessionId";
    // 记录该次支付时用户选中的是哪种支付方式
    public static final String KEY_IS_BY_PWD = "KeyIsByPwd";

    @SuppressLint("UseSparseArrays")
    private static Map<Integer, Map<String, Object>> bizValues = new HashMap<Integer, Map<String, Object>>();
    public static final int BIZ_ID_DEFAULT = -1;

    public static synchronized void clearValue(int bizId) {
        bizValues.remove(bizId);
    }

    public static synchronized void putValue(int bizId, String key, Object value) {
        Map<String, Object> bizIdMap = null;
        // A null inner map is handled like a missing id and replaced by a fresh one.
        if (!bizValues.containsKey(bizId) || bizValues.get(bizId) == null) {
            bizIdMap = new HashMap<>();
            bizValues.put(bizId, bizIdMap);
        } else {
            bizIdMap = bizValues.get(bizId);
        }
        bizIdMap.put(key, value);
    }

    public static synchronized Object getValue(int bizId, String key) {
        if (!bizValues.containsKey(bizId)) {
            return null;
        } else {
            Object result = null;
            Map<String, Object> bizIdMap = bizValues.get(bizId);
            if (bizIdMap.containsKey(key)) {
                result = bizIdMap.get(key);
            }
            return result;
        }
    }

    public static String getString(int bizId, String key) {
        Object value = getValue(bizId, key);
        if (value != null && value instanceof String) {
            return (String) value;
        } else {
            return null;
        }
    }

    public static Boolean getBoolean(int bizId, String key) {
        Object value = getValue(bizId, key);
        if (value != null && value instanceof Boolean) {
            return (Boolean) value;
        } else {
            // Missing keys and non-Boolean values give false rather than null, unlike getString,
            // so callers can unbox the result.
            return false;
        }
    }

}
