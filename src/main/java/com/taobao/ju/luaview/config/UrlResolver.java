/*
 * Looks up a URL for a package name in the LuaView config map: the entry under a fixed key, then
 * that package's entry, then its URL field. It returns null as soon as any level is missing or is
 * not a JSONObject.
 */
package com.taobao.ju.luaview.config;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;

import java.util.Map;

public class UrlResolver {


    public static String getUrlByPackageName(String packageName) {
        Map<String, Object> map = MiscDataUtils.getLuaViewConfig();
        if (map != null) {
            Object object = map.get("4.4.0");
            if (object instanceof JSONObject) {
                object = ((JSONObject) object).get(packageName);
                if (object instanceof JSONObject) {
                    return ((JSONObject) object).getString(ParamType.PARAM_URL.getName());
                }
            }
        }
        return null;
    }
}
