package com.taobao.weapp.data.dataobject;

import java.util.HashMap;

/** Stand-in for the WeApp SDK's WeAppBaseMapDO (not in the first commit): a protocol block that is a map of keys to values. */
public class WeAppBaseMapDO extends HashMap<String, Object> implements Cloneable {
    public String getString(String key) {
        Object value = get(key);
        return value == null ? null : value.toString();
    }
}
