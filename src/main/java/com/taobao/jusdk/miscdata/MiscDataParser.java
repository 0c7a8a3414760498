/*
 * Turns JSON strings into instances of a given class with fastjson, either returning the object or
 * handing it to a ParseCallback or DispatchCallback. The callback variants catch parse exceptions
 * and call onFail when nothing was produced. The returning variants let exceptions propagate.
 * Every variant throws IllegalArgumentException for a null class.
 */
package com.taobao.jusdk.miscdata;

import com.alibaba.fastjson.JSON;
import com.taobao.jusdk.model.MiscData;

public class MiscDataParser {

    public static void parseData(String json, Class<?> clz, ParseCallback callback) {
        if (clz != null) {
            Object data = null;
            try {
                data = JSON.parseObject(json, (Class) clz);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A parse exception and JSON that parses to null both end in onFail.
            if (data == null && callback != null)
                callback.onFail();

            if (data != null && callback != null)
                callback.onDataParsed(clz.cast(data));
        } else {
            throw new IllegalArgumentException("clazz can,t be null");
        }
    }

    /**
     * Throws the same IllegalArgumentException when data or its dataValue is null, not only when
     * clz is null.
     */
    public static <T> T parseData(MiscData data, Class<T> clz) {
        if (clz != null && data != null && data.dataValue != null) {
            return parseData(data.dataValue, clz);
        } else {
            throw new IllegalArgumentException("clazz can,t be null");
        }
    }

    public static <T> T parseData(String json, Class<T> clz) {
        if (clz != null) {
            return (T) JSON.parseObject(json, (Class<?>) clz);
        } else {
            throw new IllegalArgumentException("clazz can,t be null");
        }
    }

    public static void dispatchWithListener(String json, Class<?> clz, DispatchCallback callback) {


        if (clz != null) {
            Object data = null;
            try {
                data = JSON.parseObject(json, (Class) clz);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data == null && callback != null)
                callback.onFail();

            if (data != null && callback != null)
                callback.onDataDispatched(clz.cast(data));
        } else {
            throw new IllegalArgumentException("clazz can,t be null");
        }

    }
}
