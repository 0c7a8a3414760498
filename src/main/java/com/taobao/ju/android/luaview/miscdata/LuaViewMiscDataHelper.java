/*
 * Reads LuaView package settings from the app's misc data. The value sits under a fixed key, then
 * under the package name, then under the first of several candidate field names that exists. Each
 * lookup step returns null when its level is missing or has the wrong type.
 */
package com.taobao.ju.android.luaview.miscdata;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import unnamed.MiscDataUtils;

/**
 * LuaView miscdata 信息获取帮助类
 */
public class LuaViewMiscDataHelper {

    /**
     * Key in the misc-data map under which the JSON table of packages is stored.
     */
    public static final String MISCDATA_KEY = "4.7.0";


    /**
     * 根据 packageName 获取在线正式环境的 url
     */
    public static String getUrlByPackageName(String packageName) {
        return getValueFromLuaViewConfig(packageName, "burl", "surl", "url");
    }


    /**
     * 根据 packageName 获取在线正式环境的 sha256
     */
    public static String getSHA256ByPackageName(String packageName) {
        return getValueFromLuaViewConfig(packageName, "bsha256", "ssha", "sha256");
    }


    /**
     * Example: for keys burl, surl, url and a package entry holding only "url", the loop skips the
     * first two and returns the "url" string.
     */
    private static String getValueFromLuaViewConfig(String packageName, String... keys) {
        Map<String, Object> miscDataMap = MiscDataUtils.getLuaViewPackages();
        if (null != miscDataMap) {
            Object packageObj = miscDataMap.get(MISCDATA_KEY);
            if (packageObj instanceof JSONObject) {
                JSONObject packages = (JSONObject) packageObj;
                Object curPackage = packages.get(packageName);
                if (null != keys) {
                    for (String key : keys) {
                        // A key that is present but holds a null value still ends the search, and
                        // that null is returned.
                        if (curPackage instanceof JSONObject && ((JSONObject) curPackage).containsKey(key)) {
                            return ((JSONObject) curPackage).getString(key);
                        }
                    }
                }
            }
        }
        return null;
    }

}
