/*
 * Maps a class to one object. Adding the same class again replaces the earlier object, and an
 * unregistered class returns null. The lookup casts without checking, so the object stored under a
 * class must be of that type.
 */
package com.tmall.wireless.module.search.xbase.adapter;

import java.util.HashMap;
import java.util.Map;

public class TrigerServiceManager {
    Map<Class<?>, Object> map = new HashMap<Class<?>, Object>();

    public void addTriger(Class<?> t, Object o) {
        map.put(t, o);
    }

    public <T> T getTriger(Class<T> t) {
        T triger = (T) map.get(t);
        return triger != null ? triger : null;
    }
}
