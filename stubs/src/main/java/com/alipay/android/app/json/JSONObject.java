// Stand-in for the Alipay cashier's JSON object (com.alipay.android.app.json, outside code that can't be had): an
// org.json-like view over a fastjson object (the fastjson stand-in), which getFastJsonObject hands back.
package com.alipay.android.app.json;

import com.alibaba.fastjson.JSON;

import java.util.Iterator;

public class JSONObject {

    private final com.alibaba.fastjson.JSONObject json;

    public JSONObject() {
        this(new com.alibaba.fastjson.JSONObject());
    }

    public JSONObject(String text) {
        this(JSON.parseObject(text));
    }

    public JSONObject(com.alibaba.fastjson.JSONObject json) {
        if (json == null) {
            throw new IllegalArgumentException("not a JSON object");
        }
        this.json = json;
    }

    public com.alibaba.fastjson.JSONObject getFastJsonObject() {
        return json;
    }

    public boolean has(String key) {
        return json.containsKey(key);
    }

    public Object get(String key) {
        Object value = json.get(key);
        if (value == null) {
            throw new IllegalArgumentException("no value for " + key);
        }
        return value;
    }

    public String getString(String key) {
        return String.valueOf(get(key));
    }

    public String optString(String key) {
        Object value = json.get(key);
        return value == null ? "" : value.toString();
    }

    public boolean optBoolean(String key) {
        return json.getBooleanValue(key);
    }

    public int optInt(String key) {
        try {
            return Integer.parseInt(optString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public JSONObject optJSONObject(String key) {
        Object value = json.get(key);
        return value instanceof java.util.Map ? new JSONObject(json.getJSONObject(key)) : null;
    }

    public JSONArray optJSONArray(String key) {
        Object value = json.get(key);
        return value instanceof java.util.List ? new JSONArray(json.getJSONArray(key)) : null;
    }

    public JSONObject put(String key, Object value) {
        json.put(key, value instanceof JSONObject ? ((JSONObject) value).json : value);
        return this;
    }

    public Iterator<String> keys() {
        return json.keySet().iterator();
    }

    public int length() {
        return json.size();
    }

    public String toJSONString() {
        return json.toJSONString();
    }

    @Override
    public String toString() {
        return json.toJSONString();
    }
}
