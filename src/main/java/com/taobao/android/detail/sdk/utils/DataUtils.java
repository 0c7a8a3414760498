/*
 * Converts fastjson arrays and objects into typed Java collections by passing each value through
 * an EntryConverter and keeping only the non-null results, and normalizes strings.
 * getStringFromExpr passes text that starts with "$" to d.getValue with the given context and
 * returns any other text as is. StringConverter keeps only values that are already Strings.
 */
package com.taobao.android.detail.sdk.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用数据处理方法
 */
public class DataUtils {

  public static String nullToEmpty(String value) {
    return value == null ? "" : value;
  }

  public static String emptyToDefault(String value, String defValue) {
    return TextUtils.isEmpty(value) ? defValue : value;
  }

  /**
   * A null array gives an empty list. A null converter result or any Throwable skips that element,
   * so the list can be shorter than the input: with StringConverter, ["a", 1, "b"] gives [a, b].
   */
  public static <T> ArrayList<T> convertJSONArray(JSONArray jsonArray, EntryConverter<T> converter) {
    ArrayList<T> list;
    if (jsonArray == null) {
      list = new ArrayList<>();
    } else {
      list = new ArrayList<>(jsonArray.size());
      for (Object value : jsonArray) {
        T t = null;
        try {
          t = converter.convert(value);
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
   * Uses the same filtering as convertJSONArray but keeps the object's keys, so an entry whose
   * value converts to null or throws is left out of the map.
   */
  public static <V> HashMap<String, V> convertJSONObject(JSONObject jsonObject, EntryConverter<V> converter) {
    HashMap<String, V> map;
    if (jsonObject == null) {
      map = new HashMap<>();
    } else {
      map = new HashMap<>();
      for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
        String key = null;
        V v = null;
        try {
          key = entry.getKey();
          v = converter.convert(entry.getValue());
        } catch (Throwable e) {
        }
        if (v != null) {
          map.put(key, v);
        }
      }
    }
    return map;
  }

  public static String getStringFromExpr(Object context, String data) {
    String text;
    if (TextUtils.isEmpty(data)) {
      text = "";
    } else if (data.startsWith("$")) {
      try {
        // A failure inside getValue and a non-String result (a ClassCastException from this cast)
        // both end in the catch and give "".
        text = (String)com.taobao.android.trade.expr.d.getValue(context, data);
      } catch (Throwable e) {
        text = "";
      }
    } else {
      text = data;
    }
    return text;
  }


  public static class StringConverter implements EntryConverter<String> {
    @Override
    public String convert(Object value) {
      // Numbers and other non-String values return null, so both convert helpers drop them.
      return value instanceof String ? (String)value : null;
    }
  }
}
