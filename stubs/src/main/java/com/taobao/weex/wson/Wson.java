// Stand-in for the Weex SDK's Wson codec (com.taobao.weex.wson): the bridge's binary form of a value. Here the form is
// the value's JSON text in UTF-8, written and read through the fastjson stand-in.
package com.taobao.weex.wson;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

public class Wson {
    public static Object parse(byte[] data) {
        return JSON.parse(new String(data, StandardCharsets.UTF_8));
    }

    public static byte[] toWson(Object value) {
        return JSON.toJSONBytes(value);
    }
}
