/*
 * Reads and writes values in nested Map and List trees by path strings. Segments are split on
 * dots, a leading "$data." or "$" is stripped, "{...}" wraps a map key that may itself contain
 * dots, "[n]" indexes a list, "_size_" reads a list size and a key ending in "[?]" returns the map
 * itself. The Object overload dispatches on container type, and the Map and List overloads recurse
 * through it one segment at a time, so a path can cross between maps and lists. putData reuses
 * getData to find the parent of the last segment and writes there.
 */
package com.tmall.wireless.module.search.xutils;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

public class DataPool {

    public static final String KEY_PREFIX = "{";
    public static final String KEY_SURFIX = "}";

    /**
     * Order matters: stripPrefix stops at the first match, so "$data." must be tried before "$",
     * otherwise "$data.x" would become "data.x".
     */
    public static final String[] PREFIXS = new String[]{
            "$data.",
            "$",
    };

    /**
     * Null or any container that is neither List nor Map yields null, which ends the recursion
     * when a path goes deeper than the data.
     */
    public static Object getData(Object container, String key) {
        if(container == null) {
            return null;
        }

        Object data = null;
        if(container instanceof List) {
            data = getData((List)container, key);
        } else if(container instanceof Map) {
            data = getData((Map)container, key);
        }

        return data;
    }

    // ----------------------------------------------------------------------------------------
    // Methods for map:
    // ----------------------------------------------------------------------------------------

    /**
     * Get data from map by key.
     */
    public static Object getData(Map<String, Object> map, String key) {
        if(map == null || map.isEmpty() || TextUtils.isEmpty(key)) {
            return null;
        } else if(key.endsWith("[?]")) {
            // a wildcard key resolves to the map itself
            return map;
        }

        String outerKey;
        String subKey = null;

        // The wildcard check above runs on the raw key, before any prefix is removed.
        key = stripPrefix(key);

        int indexOfDot = key.indexOf(".");
        int indexOfKeyR = key.indexOf(KEY_SURFIX);

        // Example: "{a.b}.c" gives outer key "a.b", and the dot search starts at the closing brace
        // so it finds the dot before "c", leaving "c" as the sub key.
        if(key.startsWith(KEY_PREFIX) && indexOfKeyR > 0) {
            outerKey = TextUtils.substring(key, 1, indexOfKeyR);

            indexOfDot = key.indexOf(".", indexOfKeyR);
        } else if(indexOfDot > 0) {
            // Example: "a.b.c" gives outer key "a", and "b.c" is resolved by the recursive call.
            outerKey = TextUtils.substring(key, 0, indexOfDot);
        } else {
            outerKey = key;
        }

        Object data = map.get(outerKey);

        // Stops at an empty outer key, a missing value or a path with no further segment,
        // returning whatever was found (possibly null).
        if(TextUtils.isEmpty(outerKey)
                || data == null
                || indexOfDot <= 0) {
            return data;
        }

        subKey = TextUtils.substring(key, indexOfDot+1, key.length());

        return getData(data, subKey);
    }

    // ----------------------------------------------------------------------------------------
    // Methods for list:
    // ----------------------------------------------------------------------------------------

    /**
     * "key" example:<br>
     *     1. "_size_"<br>
     *     2. "[0].$data.key1.key0"<br>
     * 
     * @return Object
     */
    public static Object getData(List list, String key) {
        if(list == null || TextUtils.isEmpty(key)) {
            return null;
        }

        Object data = null;

        // "_size_" is answered before the empty-list check, so an empty list reports 0 instead of
        // null.
        if("_size_".equals(key)) {
            data = list.size();

            return data;
        }

        if(list.size() == 0) {
            return data;
        }

        // Example: "[2].name" on a three-element list takes element 2 and resolves "name" on it;
        // "[3]" on the same list returns null, as does any key without a bracketed index.
        if(key.startsWith("[") && key.indexOf("]") > 0) {
            String index = TextUtils.substring(key, 1, key.indexOf("]"));
            // isDigitsOnly rejects signs and an empty "[]", so only non-negative indexes reach
            // parseInt.
            if(!TextUtils.isEmpty(index) && TextUtils.isDigitsOnly(index)) {
                int idx = Integer.parseInt(index);
                if(idx+1 > list.size() || idx < 0) {
                    return null;
                }

                int indexOfDot = key.indexOf(".");
                String subKey;
                try {
                    data = list.get(idx);
                } catch (Exception e) {
                    return null;
                }

                if(indexOfDot > 0) {
                    subKey = TextUtils.substring(key, 0, indexOfDot);
                }

                if(indexOfDot > 0 && data != null) {
                    subKey = TextUtils.substring(key, indexOfDot+1, key.length());
                    data = getData(data, subKey);
                }
            }
        }

        return data;
    }

    /**
     * Keys without "$" are stored as given, with no path parsing. "$" keys are split at the last
     * dot into a parent path and a final segment.
     */
    public static boolean putData(Map<String, Object> map, String key, Object value) {
        if(map == null || TextUtils.isEmpty(key)) {
            return false;
        }

        if(!key.startsWith("$")) {
            map.put(key, value);
            return true;
        }

        boolean success = false;

        int indexOfDot = key.lastIndexOf(".");

        // "$name" and "$data.name" become the top-level key "name".
        if(indexOfDot < 0 || (key.startsWith(PREFIXS[0]) && indexOfDot == PREFIXS[0].length() - 1)) {
            key = stripPrefix(key);
            map.put(key, passThrough(map, key, value));
            success = true;
        } else {
            // Example: "$data.list.[1]" resolves the parent "$data.list" through getData and, if
            // it is a list, replaces element 1 with the value.
            String subKey = TextUtils.substring(key, indexOfDot+1, key.length());
            Object obj = getData(map, TextUtils.substring(key, 0, indexOfDot));
            if(obj != null && obj instanceof Map) {
                Map subMap = (Map) obj;
                subMap.put(subKey, passThrough(subMap, subKey, value));
                success = true;
            } else if(obj != null && obj instanceof List) {
                List list = (List) obj;
                if(list.size() == 0) {
                    success = false;
                } else if(subKey.startsWith("[") && subKey.lastIndexOf("]") > 0) {
                    String index = TextUtils.substring(subKey, 1, subKey.indexOf("]"));
                    if(!TextUtils.isEmpty(index) && TextUtils.isDigitsOnly(index)) {
                        int idx = Integer.parseInt(index);
                        if (idx + 1 > list.size() || idx < 0) {
                            return false;
                        }

                        list.set(idx, value);
                        success = true;
                    }
                }
            }
        }

        return success;
    }

    /**
     * Only Map containers are written; a List or any other object returns false.
     */
    public static boolean putData(Object container, String key, Object value) {
        boolean success = false;

        if(container != null && container instanceof Map) {
            success = putData((Map)container, key, value);
        }

        return success;
    }

    /**
     * Returns the value unchanged; the map and key it receives do not affect what is stored.
     */
    private static Object passThrough(Map map, String key, Object value) {
        return value;
    }

    /**
     * When the key holds "[?]", everything up to and including the last "[?]." is dropped first.
     * Example: "$list[?].$data.name" becomes "$data.name", then "name".
     */
    private static String stripPrefix(String key) {
        if(key.indexOf("[?]") >= 0) {
            key = TextUtils.substring(key, key.lastIndexOf("[?].") + 4, key.length());
        }

        for(String str : PREFIXS) {
            if(key.startsWith(str)) {
                key = TextUtils.substring(key, str.length(), key.length());
                break;
            }
        }
        return key;
    }

    /**
     * A query not starting with "$" is returned as the literal string. A "$" query returns null
     * when the pool is null or empty, and any lookup exception also becomes null.
     */
    public static Object getObjectFromDataPool(String query, Map<String, Object> dataPool) {
        if(TextUtils.isEmpty(query)) {
            return null;
        }

        Object value = query;
        if(query.startsWith("$") && null != dataPool && !dataPool.isEmpty()) {
            try {
                value = DataPool.getData(dataPool, query);
            } catch(Exception e) {
                value = null;
            }
        } else if(query.startsWith("$")) {
            return null;
        }

        return value;
    }
}
