/*
 * Maps a class to one registered object. Registering the same class again replaces the earlier
 * object, and lookups for unregistered classes return null.
 */
package com.tmall.wireless.module.search.xbase.adapter;

import java.util.HashMap;
import java.util.Map;

public class TriggerRegistry {
    Map<Class<?>, Object> triggers = new HashMap<>();

    public void addTriger(Class<?> ser, Object triger) {
        triggers.put(ser, triger);
    }

    @SuppressWarnings("unchecked")
    public <T> T getTriger(Class<T> cls) {
        Object tmp = triggers.get(cls);
        if (tmp == null) {
            return null;
        }
        return (T) tmp;
    }
}
