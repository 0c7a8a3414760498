// Stand-in for the Alipay cashier's JSON array (com.alipay.android.app.json, outside code that can't be had): a view
// over a fastjson array (the fastjson stand-in).
package com.alipay.android.app.json;

public class JSONArray {

    private final com.alibaba.fastjson.JSONArray array;

    public JSONArray(com.alibaba.fastjson.JSONArray array) {
        this.array = array;
    }

    public int length() {
        return array.size();
    }

    /** The value at index: objects and arrays in this package's views. */
    public Object get(int index) {
        if (index < 0 || index >= array.size()) {
            throw new JSONException("index " + index + " out of range");
        }
        Object value = array.get(index);
        if (value instanceof java.util.Map) {
            return new JSONObject(array.getJSONObject(index));
        }
        return value instanceof java.util.List ? new JSONArray(array.getJSONArray(index)) : value;
    }

    public JSONObject optJSONObject(int index) {
        Object value = index >= 0 && index < array.size() ? array.get(index) : null;
        return value instanceof java.util.Map ? new JSONObject(array.getJSONObject(index)) : null;
    }

    @Override
    public String toString() {
        return array.toJSONString();
    }
}
