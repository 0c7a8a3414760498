/*
 * Stores and reads single values in one private preferences file. The typed accessor is chosen
 * from the runtime class name of the value or of the default.
 */
package com.taobao.ugc.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {

  /**
   * 存储的文件名
   */
  private static final String             DATA_FILE_NAME                  = "ugc_share_date";

  public static void setParam(Context context, String key, Object value) {
    // Dispatch is on the simple class name, so only boxed String, Integer, Boolean, Float and Long
    // are written; any other type writes nothing, though commit still runs.
    String type = value.getClass().getSimpleName();
    SharedPreferences sp = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sp.edit();

    if ("String".equals(type)) {
      edit.putString(key, (String) value);
    } else if ("Integer".equals(type)) {
      edit.putInt(key, (Integer) value);
    } else if ("Boolean".equals(type)) {
      edit.putBoolean(key, (Boolean) value);
    } else if ("Float".equals(type)) {
      edit.putFloat(key, (Float) value);
    } else if ("Long".equals(type)) {
      edit.putLong(key, (Long) value);
    }
    // commit writes synchronously and blocks the calling thread until the file is saved.
    edit.commit();
  }

  public static Object getParam(Context context, String key, Object defaultObject) {
    // The default's class picks the reader, so a key stored under another type makes the
    // preferences lookup throw ClassCastException; unsupported default types return null.
    String type = defaultObject.getClass().getSimpleName();
    SharedPreferences sp = context.getSharedPreferences(DATA_FILE_NAME, Context.MODE_PRIVATE);

    if ("String".equals(type)) {
      return sp.getString(key, (String) defaultObject);
    } else if ("Integer".equals(type)) {
      return sp.getInt(key, (Integer) defaultObject);
    } else if ("Boolean".equals(type)) {
      return sp.getBoolean(key, (Boolean) defaultObject);
    } else if ("Float".equals(type)) {
      return sp.getFloat(key, (Float) defaultObject);
    } else if ("Long".equals(type)) {
      return sp.getLong(key, (Long) defaultObject);
    }
    return null;
  }
}
