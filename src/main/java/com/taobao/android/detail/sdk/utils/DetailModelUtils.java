/*
 * Static helpers that turn fastjson arrays and objects into typed Java collections through an
 * EntryConverter, give defaults for null or empty strings, and resolve strings that may be
 * expressions against a JSON root. Both convert methods always return a collection, never null.
 * Any element that the converter rejects is silently left out, whether it returns null or throws.
 */
package com.taobao.android.detail.sdk.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.trade.expr.Expression;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 转换模型的工具类
 */
public class DetailModelUtils {

    /**
     * null转为空字符串
     */
    public static String nullToEmpty(String origin) {
        return origin == null ? "" : origin;
    }

    /**
     * 空字符串转为默认字符串
     */
    public static String emptyToDefault(String origin, String def) {
        return TextUtils.isEmpty(origin) ? def : origin;
    }

    /**
     * 将JSONArray转为ArrayList，ArrayList中的item转换规则通过EntryConverter定义
     */
    public static <T> ArrayList<T> convertJSONArray(JSONArray jsonArray, EntryConverter<T> converter) {
        // 初始化
        ArrayList<T> list;
        // A null array yields an empty list, so callers can iterate the result without a null
        // check.
        if (jsonArray == null) {
            list = new ArrayList<>();
        } else {
            list = new ArrayList<>(jsonArray.size());
            for (Object o : jsonArray) {
                T t = null;
                try {
                    // Any Throwable from the converter is swallowed, so one bad element is dropped
                    // instead of stopping the whole conversion.
                    t = converter.convert(o);
                } catch (Throwable e) {

                }
                if (t != null) {
                    list.add(t);
                }

            }
        }
        return list;
    }

    /**
     * 将JSONObject转为HashMap，HashMap中value的转换规则通过EntryConverter定义
     */
    public static <V> HashMap<String, V> convertJSONObject(JSONObject jsonObject, EntryConverter<V> converter) {
        // 初始化
        HashMap<String, V> map;
        if (jsonObject == null) {
            map = new HashMap<>();
        } else {
            map = new HashMap<>();
            for(Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                V v = null;
                String k = null;
                try {
                    k = entry.getKey();
                    v = converter.convert(entry.getValue());
                } catch (Throwable e) {

                }
                // Values that the converter maps to null, or that made it throw, are not stored,
                // so the map may hold fewer entries than the source object.
                if (v != null) {
                    map.put(k, v);
                }
            }
        }
        return map;
    }

    /**
     * 如果是表达式，走表达式流程
     * 如果不是，直接返回原文本中的字符串
     */
    public static String getStringFromExpr(Object jsonRoot, String origin) {
        if (TextUtils.isEmpty(origin)) {
            return "";
        }
        // Only strings starting with '$' are evaluated, while for example "abc" comes back
        // unchanged. An expression result that is not a String makes the cast throw, and the catch
        // turns that into an empty string.
        if (origin.startsWith("$")) {
            try {
                // 表达式求值
                return (String) Expression.getValue(jsonRoot, origin);
            } catch (Throwable e) {
                // 取值出错，使用空字符串
                return "";
            }
        }
        // 如果不是表达式，直接返回原字符串
        return origin;
    }

    /**
     * 一种通用转换规则，要求传入的obj必须是String类型，然后将obj强转成String返回
     */
    public static class StringEntryConverter implements EntryConverter<String> {
        @Override
        public String convert(Object obj) {
            // Anything that is not a String, null included, becomes null, which the convert
            // methods then skip.
            return obj instanceof String ? (String) obj : null;
        }
    }
}
