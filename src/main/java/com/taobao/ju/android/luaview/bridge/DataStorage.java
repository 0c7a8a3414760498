package com.taobao.ju.android.luaview.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import android.text.TextUtils;

/**
 * lua class 数据存储
 * 简单存储
 *
 */
public class DataStorage {

    private static final String STORAGE_NAME = "LuaView_DataStorage"; //存储数据文件名
    private SharedPreferences mSharedPreferences;

    /**
     * 隐藏构造函数
     *
     * @param activity
     */
    private DataStorage(Activity activity) {
        // Every instance opens the same preferences file, so all Lua pages share one key space.
        mSharedPreferences = activity.getSharedPreferences(STORAGE_NAME, Context.MODE_APPEND);
    }

    /**
     * 利用activity 作为上下文 获得存储数据对象
     *
     * @param activity
     * @return
     */
    public static DataStorage getStorage(Activity activity) {
        // Nothing is cached: each call wraps a new instance over that one shared file.
        return new DataStorage(activity);
    }

    /**
     * 清除存储数据
     */
    public void clearStorage() {
        if (mSharedPreferences != null) {
            mSharedPreferences.edit().clear().apply();
        }
    }

    /**
     * 新增数据
     *
     * @param key
     * @param value
     */
    public void updateStorage(String key, Object value) {
        // A null value, or an empty key, is dropped without notice and any earlier
        // value stays.
        if (mSharedPreferences != null && !TextUtils.isEmpty(key) && value != null) {
            SharedPreferences.Editor spEditor = mSharedPreferences.edit();
            // The value is stored as its String.valueOf text, so a later read returns a String,
            // never the original type.
            spEditor.putString(key, String.valueOf(value)).apply();
        }
    }

    /**
     * 获得数据
     *
     * @param key
     * @return
     */
    public Object getStorageValue(String key) {
        return mSharedPreferences != null ? mSharedPreferences.getString(key, null) : null;
    }

}
