package com.tmall.oreo.util;

import java.util.HashMap;

/**
 * Type-inferring factory for an empty HashMap.
 */
public class HashMaps {
    public static <K, V> HashMap<K, V> hashMap() {
        return new HashMap<K, V>();
    }
}
