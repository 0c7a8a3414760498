package com.taobao.jusdk.base.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {
    /**
     * json字串转化为map
     * 
     * @param jsonObj 目标json字串
     * @return  map
     * @throws JSONException  json字串异常
     */
    public static Map json2map(String jsonObj) throws JSONException {
        // Parses into a raw HashMap. Malformed input throws JSONException.
        Map result = JSON.parseObject(jsonObj, HashMap.class);
        return result;
    }

    /**
     * pojo转化为json字串
     * 
     * @param obj  目标pojo类
     * @return  json字串
     */
    public static String pojo2json(Object obj) {
        String jsonObj = JSON.toJSONString(obj);
        return jsonObj;
    }

    /**
     * json字串转化为pojo类
     * 
     * @param jsonStr  目标json字串
     * @param clazz  目标pojo类
     * @param <T>  泛型
     * @return  pojo类
     */
    public static <T> T json2pojo(String jsonStr, Class<T> clazz) {
        // Malformed input, or input that doesn't fit clazz, throws JSONException.
        T result = JSON.parseObject(jsonStr, clazz);
        return result;
    }
}
