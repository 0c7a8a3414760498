/*
 * Turns a JSON object string into a flat map of strings. If the parse fails or yields no object,
 * it logs the input and returns an empty map. Null values become empty strings. Every other value,
 * nested objects included, becomes its String.valueOf text.
 */
package com.taobao.tao.sku.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.config.LogUtil2;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class JsonUtils {
    public static Map<String, String> parseJson(String jsonStr) {
        Map<String, String> resultMap = new HashMap<String, String>();
        JSONObject jsonObject = null;
        try {
            jsonObject = JSON.parseObject(jsonStr); 
        } catch (Exception e) {
        }
        if (jsonObject == null) {
            LogUtil2.Logd("[parse json exception]", jsonStr);
            return resultMap;
        }
        Set<String> keys = jsonObject.keySet();
        for (String key : keys) {
            resultMap.put(key, jsonObject.get(key) == null ? "" : String.valueOf(jsonObject.get(key)));
        }
        return resultMap;
    }
}
