/*
 * Helpers that turn fastjson arrays and objects into Java collections through an EntryConverter,
 * plus small string defaults and expression lookup. The converter decides per entry; entries it
 * rejects with null or an exception are dropped rather than failing the whole conversion.
 * getStringFromExpr hands "$"-prefixed text to ExpressionEvaluator and returns other text
 * unchanged.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.detail.expr.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * JSON辅助类
 *
 *
 */
public class JsonConverters {

    /**
     * 字符串识别器<br>
     * 只会对类型为String的json-value，进行提取
     */
    public static class StringConverter implements EntryConverter<String> {
        @Override
        public String convert(Object entry) {
            // Non-string values, including numbers and nested JSON, yield null, so the collection
            // helpers drop them.
            String ret = null;
            if (entry instanceof String)
                ret = (String) entry;
            return ret;
        }
    }

    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    public static String emptyToDefault(String value, String defValue) {
        // TextUtils.isEmpty covers null and "", so both fall back to defValue, while " " is kept.
        return !TextUtils.isEmpty(value) ? value : defValue;
    }

    /**
     * 将{@link JSONArray}转换为ArrayList<T>对象,该转换功能由result-converter负责,
     *
     * @see EntryConverter
     */
    public static <T> ArrayList<T> convertJSONArray(JSONArray jsonAry,
            EntryConverter<T> converter) {
        ArrayList<T> result;
        // A null array gives an empty, mutable list instead of null.
        if (jsonAry == null) {
            result = new ArrayList<T>();
        } else {
            result = new ArrayList<T>(jsonAry.size());
            for (Object entry : jsonAry) {
                T obj = null;
                // A converter exception counts as null for that entry; for example ["a", 1, "b"]
                // with StringConverter yields [a, b].
                try {
                    obj = converter.convert(entry);
                } catch (Throwable e) {
                }

                if (obj != null) {
                    result.add(obj);
                }
            }
        }
        return result;
    }

    /**
     * 将{@link JSONObject}转换为指定key-value类型的HashMap对象
     *
     * @see EntryConverter
     * 
     */
    public static <V> HashMap<String, V> convertJSONObject(JSONObject jsonObj,
            EntryConverter<V> valConverter) {
        HashMap<String, V> result;
        if (jsonObj == null) {
            result = new HashMap<String, V>();
        } else {
            result = new HashMap<String, V>();
            for (Map.Entry<String, Object> entry : jsonObj.entrySet()) {
                String key = null;
                V val = null;
                // On a converter failure val stays null, so the entry is skipped; keys whose
                // converted value is null are never stored.
                try {
                    key = entry.getKey();
                    val = valConverter.convert(entry.getValue());
                } catch (Throwable e) {
                    key = null;
                }

                if (val != null) {
                    result.put(key, val);
                }
            }
        }
        return result;
    }

    public static String getStringFromExpr(Object bean, String expr) {
        if (TextUtils.isEmpty(expr)) {
            expr = DetailConstants.EMPTY_STRING;
        } else if (expr.startsWith(DetailConstants.EXPR_START_CHAR)) {
            try {
                expr = (String) ExpressionEvaluator.getValue(bean, expr);
            } catch (Throwable e) {
                expr = DetailConstants.EMPTY_STRING;
            }
        }
        return expr;
    }
}
