// Stand-in for the on-device AI SDK's JSON helper (com.tmall.android.dai.internal.util): hands on to fastjson.
package com.tmall.android.dai.internal.util;

import com.alibaba.fastjson.JSON;

public class JsonUtil {
    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
