// Stand-in for the UT A/B SDK's key-value store (com.alibaba.ut.abtest.internal.util.KeyValueStore): kept in memory for
// the life of the process.
package com.alibaba.ut.abtest.internal.util;

import java.util.concurrent.ConcurrentHashMap;

public class KeyValueStore {
    private static final KeyValueStore INSTANCE = new KeyValueStore();
    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<String, String>();

    public static KeyValueStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }

    public void putStringAsync(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
