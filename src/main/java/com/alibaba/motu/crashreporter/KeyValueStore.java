/*
 * Keeps named values in a map keyed by each entry's key, with typed getters that fall back to a
 * caller's default. add filters out incomplete entries and will not overwrite a read-only one. The
 * getters all go through getValue and swallow lookup or conversion errors. Subclasses pick the
 * entry type and whether the map is concurrent.
 */
package com.alibaba.motu.crashreporter;

import com.alibaba.motu.tbrest.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class KeyValueStore<T extends KeyValueStore.Entry> {
    /**
     * Holds a key, a value and a read-only flag; only the package-private constructor can set
     * readOnly, so the public one always makes a writable entry.
     */
    public static class Entry {
        String key;
        Object value;
        boolean readOnly;

        Entry(String key, Object value, boolean readOnly) {
            this.key = key;
            this.value = value;
            this.readOnly = readOnly;
        }

        public Entry(String key, Object value) {
            this(key, value, false);
        }
    }

    Map<String, T> entries;

    KeyValueStore() {
        this(false);
    }

    /**
     * @param syncSupport create thread-safe containers if true, otherwise, create common containers
     */
    KeyValueStore(boolean syncSupport) {
        if (syncSupport) {
            this.entries = new ConcurrentHashMap<String, T>();
        } else {
            this.entries = new HashMap<String, T>();
        }
    }

    public void add(T entry) {
        if (entry != null && StringUtils.isNotBlank(entry.key) && entry.value != null) {
            T oldEntry = entries.get(entry.key);
            // Skips the put when the existing entry is read-only, so the first read-only value for
            // a key wins over later adds; remove still deletes it.
            if (oldEntry == null || (oldEntry != null && !oldEntry.readOnly)) {
                entries.put(entry.key, entry);
            }
        }
    }

    public void remove(T entry) {
        if (entry != null && StringUtils.isNotBlank(entry.key)) {
            entries.remove(entry.key);
        }
    }

    public Object getValue(String key) {
        T item = entries.get(key);
        return null != item ? item.value : null;
    }

    public Object getValue(String key, Object defaultValue) {
        Object value = getValue(key);
        return null != value ? value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        try {
            Object value = getValue(key);
            if (value instanceof String) {
                return (String) value;
            }
        } catch (Exception e) {
        }

        return defaultValue;
    }

    /**
     * Accepts an Integer or a numeric String: "42" gives 42, while "4x" throws inside parseInt and
     * the catch returns defaultValue; any other type also falls through to defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        try {
            Object value = getValue(key);

            if (value instanceof Integer) {
                return (Integer) value;
            } else if (value instanceof String) {
                return Integer.parseInt((String) value);
            }
        } catch (Exception e) {
        }

        return defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            Object value = getValue(key);

            if (value instanceof Boolean) {
                return (Boolean) value;
            }
        } catch (Exception e) {
        }

        return defaultValue;
    }

}
