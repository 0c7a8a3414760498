/*
 * Converts between JSON text and Java objects using fastjson. Each method catches any exception,
 * logs its message under TAG and returns null instead of throwing.
 */
package com.taobao.ju.android.common.base.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {

    private static final String TAG = JsonUtils.class.getSimpleName();

    public static Map json2map(final String json) throws JSONException {

        Map map = null;
        try {
            // Parses into a raw HashMap, so nested objects keep fastjson's own types. A parse
            // failure leaves map null.
            map = JSON.parseObject(json, HashMap.class);
        } catch (final Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return map;
    }

    public static String pojo2json(final Object obj) {

        String json = null;
        try {
            json = JSON.toJSONString(obj);
        } catch (final Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return json;
    }

    @SuppressWarnings("unchecked")
    public static <T> T json2pojo(final String json, final Class<T> clazz) {

        T result = null;
        try {
            // Input that does not match clazz is logged and yields null, not a partially filled
            // object.
            result = JSON.parseObject(json, clazz);
        } catch (final Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        return result;
    }
}
