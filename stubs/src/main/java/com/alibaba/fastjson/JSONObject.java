// Stand-in for fastjson's JSONObject: a Map<String, Object> with typed getters.
package com.alibaba.fastjson;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class JSONObject extends JSON implements Map<String, Object>, Serializable {

    private final Map<String, Object> map;

    public JSONObject() {
        map = new LinkedHashMap<String, Object>();
    }

    public JSONObject(Map<String, Object> map) {
        this.map = map;
    }

    public JSONObject getJSONObject(String key) {
        return toObject(map.get(key));
    }

    public JSONArray getJSONArray(String key) {
        return JSONArray.toArray(map.get(key));
    }

    public <T> T getObject(String key, Class<T> clazz) {
        Object value = map.get(key);
        return value instanceof String && clazz != String.class ? parseObject((String) value, clazz) : convert(value, MAPPER.constructType(clazz));
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    public Integer getInteger(String key) {
        Number n = number(map.get(key));
        return n == null ? null : n.intValue();
    }

    public int getIntValue(String key) {
        Number n = number(map.get(key));
        return n == null ? 0 : n.intValue();
    }

    public Long getLong(String key) {
        Number n = number(map.get(key));
        return n == null ? null : n.longValue();
    }

    public long getLongValue(String key) {
        Number n = number(map.get(key));
        return n == null ? 0L : n.longValue();
    }

    public Double getDouble(String key) {
        Number n = number(map.get(key));
        return n == null ? null : n.doubleValue();
    }

    public double getDoubleValue(String key) {
        Number n = number(map.get(key));
        return n == null ? 0D : n.doubleValue();
    }

    public Float getFloat(String key) {
        Number n = number(map.get(key));
        return n == null ? null : n.floatValue();
    }

    public float getFloatValue(String key) {
        Number n = number(map.get(key));
        return n == null ? 0F : n.floatValue();
    }

    public Boolean getBoolean(String key) {
        Object value = map.get(key);
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        String s = value.toString();
        return "true".equalsIgnoreCase(s) || "1".equals(s) || "Y".equalsIgnoreCase(s);
    }

    public boolean getBooleanValue(String key) {
        Boolean b = getBoolean(key);
        return b != null && b;
    }

    static JSONObject toObject(Object value) {
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        return value instanceof String ? parseObject((String) value) : (JSONObject) convert(value, MAPPER.constructType(JSONObject.class));
    }

    static Number number(Object value) {
        if (value == null || value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        String s = value.toString().trim();
        if (s.isEmpty() || "null".equals(s)) {
            return null;
        }
        try {
            return s.indexOf('.') < 0 && s.indexOf('e') < 0 && s.indexOf('E') < 0 ? (Number) Long.parseLong(s) : (Number) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new JSONException("can not cast to number, value : " + s, e);
        }
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        return map.equals(o);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
