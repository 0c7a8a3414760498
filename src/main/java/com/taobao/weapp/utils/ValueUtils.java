package com.taobao.weapp.utils;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Map;

public class ValueUtils {

    /**
     * Test if a list is empty or not.
     * 
     * @param list
     *            The list used to be tested
     * @return True if the list is empty, otherwise false
     */
    public static boolean isEmpty(Object[] list) {
        return list == null || list.length == 0;
    }

    @SuppressWarnings("unchecked")
    public static <T> T[] createArray(int length, Class<T> clz) {
        T[] ret = null;
        try {
            // A null class or a negative length returns null instead of throwing.
            if (clz != null && length >= 0) {
                ret = (T[]) Array.newInstance(clz, length);
            }
        } catch (Exception ex) {
            // should never happens
        }
        return ret;
    }

    public static Boolean getBoolean(String key, Map<String, ?> map, Boolean defVal) {
        Boolean ret = defVal;
        // An empty key, a null map, or a missing or null value keeps defVal.
        if (!TextUtils.isEmpty(key) && map != null && map.get(key) != null) {
            // Only a value whose string form is exactly "true" gives TRUE; "TRUE" or "1" give
            // FALSE.
            if (Boolean.TRUE.toString().equals(map.get(key).toString())) {
                ret = Boolean.TRUE;
            } else {
                ret = Boolean.FALSE;
            }
        }
        return ret;
    }

}
