/*
 * Looks up per-package LuaView settings in the shared misc config: the map from MiscDataUtil holds
 * a JSON object under MISCDATA_KEY that maps each package name to a JSON object of parameters, and
 * the two public getters read its URL and SHA-256 entries through one shared lookup.
 */
package com.taobao.ju.android.compat.luaview.miscdata;

import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;

import java.util.Map;

/**
 * 该类用来获取luaview所需的config数据,自身不提供 配置功能
 */
public class LuaViewMiscDataHelper {
    /**
     * luaview配置数据在config中对应的key
     */
    private static final String MISCDATA_KEY="4.5.1";

    public static String getUrlByPackageName(String packageName){
        return getValueFromLuaViewConfig(packageName, ParamType.PARAM_URL.getName());
    }

    public static String getSHA256ByPackageName(String packageName){
        return getValueFromLuaViewConfig(packageName,ParamType.PARAM_SHA256.getName());
    }

    /**
     * Returns null when the config is absent, when either level is not a JSONObject, or when the
     * parameter key is missing, so callers must handle null.
     */
    @Nullable
    private static String getValueFromLuaViewConfig(String packageName,String paramkey){
        Map<String, Object> luaViewConfig = MiscDataUtil.getLuaViewConfig();
        if(luaViewConfig!=null) {
            Object fieldObj = luaViewConfig.get(MISCDATA_KEY);
            if(fieldObj instanceof JSONObject){
                JSONObject filedJson = (JSONObject) fieldObj;
                // 取得对应的packageName对应的数据
                Object paramObj = filedJson.get(packageName);
                if(paramObj instanceof JSONObject && ((JSONObject) paramObj).containsKey(paramkey))
                    return ((JSONObject) paramObj).getString(paramkey);
            }
        }

        return  null;
    }
}
