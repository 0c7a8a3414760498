/*
 * Static wrappers that pass each preference read or write to the sdk SharedPreferencesUtil method
 * of the same name, supplying JuApp.getApp() as the context so callers give only a preference file
 * name, a key and a default or value.
 */
package com.taobao.ju.android.compat.util.preferences;

import com.taobao.ju.android.compat.app.JuApp;

/**
 * The PLUGIN version's preferences: the app's SharedPreferencesUtil on the running JuApp's context.
 */
public class SharedPreferencesUtil {

    public static Boolean getBoolean(String prefName, String key, Boolean def) {
        return com.taobao.ju.android.sdk.utils.SharedPreferencesUtil.getBoolean(JuApp.getApp(), prefName, key, def);
    }

    public static Integer getInt(String prefName, String key, Integer def) {
        return com.taobao.ju.android.sdk.utils.SharedPreferencesUtil.getInt(JuApp.getApp(), prefName, key, def);
    }

    public static Long getLong(String prefName, String key, Long def) {
        return com.taobao.ju.android.sdk.utils.SharedPreferencesUtil.getLong(JuApp.getApp(), prefName, key, def);
    }

    /**
     * Unlike the other getters, this takes no default, so a missing key yields whatever the sdk
     * method returns.
     */
    public static String getString(String prefName, String key) {
        return com.taobao.ju.android.sdk.utils.SharedPreferencesUtil.getString(JuApp.getApp(), prefName, key);
    }

    /**
     * The value is forwarded as an Object, so the sdk save method decides which types it can
     * store.
     */
    public static void save(String prefName, String key, Object value) {
        com.taobao.ju.android.sdk.utils.SharedPreferencesUtil.save(JuApp.getApp(), prefName, key, value);
    }
}
