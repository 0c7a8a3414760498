/*
 * String helpers that turn maps into lists and lists into delimited strings. A null separator or
 * surround counts as empty, and a null or empty input gives an empty result.
 */
package com.taobao.tao.newsku.util;

import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListUtils {

    //convert the map to the list in a specific format
    public static List<String> joinMap2List(Map<String, String> map, String join) {
        List<String> list = new ArrayList<String>();
        if(null == join) {
            join = "";
        }
        if((null != map) && (!map.isEmpty())) {
            for(Map.Entry<String, String> entry: map.entrySet()) {
                // Entries follow the map's iteration order; for example {a=1} joined with "="
                // gives "a=1".
                list.add(entry.getKey() + join + entry.getValue());
            }
        }

        return list;
    }

    public static String joinList(List<String> list, String join) {
        return joinList(list, join, "");
    }

    //join the elements in the list and returns a joined-string with the specific format.
    //for instance, [aaa, bbb, ccc] with "-" results in 'aaa-bbb-ccc'
    public static String joinList(List<String> list, String join, String surround) {
        // Stays "" when the list is null or empty.
        String result = "";

        if((null != list) && (!list.isEmpty())) {
            if(null == join) {
                join = "";
            }
            if(null == surround) {
                surround = "";
            }
            StringBuilder sb = new StringBuilder();
            for(String str: list) {
                // Every element is preceded by the separator, and the substring below removes the
                // first one. For example, [x, y] with "-" and "'" builds "-'x'-'y'", which becomes
                // "'x'-'y'".
                sb.append(join).append(surround).append(str).append(surround);
            }
            result = sb.substring(join.length());
        }

        return result;
    }

    public static List<String> extractMapValue2List(Map<String, String> map) {
        if(!NewSkuUtils.isEmpty(map)) {
            // Returns a new list holding the map's values, so later changes to the list do not
            // alter the map.
            return new ArrayList<String>(map.values());
        }
        return new ArrayList<String>();
    }

    public ListUtils() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
