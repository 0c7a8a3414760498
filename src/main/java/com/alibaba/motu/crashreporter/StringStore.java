/*
 * A thread-safe key-value store whose entries hold String values, which are read back as String
 * and can be copied into a plain map.
 */
package com.alibaba.motu.crashreporter;

import java.util.Map;

public class StringStore extends KeyValueStore<StringStore.StringEntry> {

    public static class StringEntry extends Entry {
        StringEntry(String name, String value, boolean readOnly) {
            super(name, value, readOnly);
        }

        public StringEntry(String key, String value) {
            super(key, value);
        }
    }

    public StringStore() {
        super(true);
    }

    @Override
    public String getValue(String key) {
        // The cast holds because both StringEntry constructors take a String value.
        return (String) super.getValue(key);
    }

    /**
     * Adds every String-valued entry to the given map, overwriting any keys that match.
     */
    public void copyTo(Map<String, String> map) {
        for (String key : entries.keySet()) {
            StringEntry entry = entries.get(key);
            if (entry.value instanceof String) {
                map.put(key, (String) entry.value);
            }
        }
    }
}
