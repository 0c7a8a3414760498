/*
 * Parses a string of the form name^value&name^value into a map from name to integer, so
 * "a^100&b^0" gives {a=100, b=0}. builder returns null for null input, for input that splits into
 * no groups, or when any group fails to parse.
 */
package com.alibaba.motu.crashreportadapter;

import java.util.HashMap;
import java.util.Map;

public class ConfigParser {
    
    public Map<String, Integer> builder(String data) {
        Map<String,Integer> result = null;
        try {
            if (data != null) {
                // A string made only of separators, such as "&", splits into an empty array and so
                // yields null rather than an empty map.
                String[] groups = data.split("\\&");
                if (groups.length > 0) {
                    result = this.parsePairs(groups);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
    
    private Map<String, Integer> parsePairs(String[] groups) {
        Map<String, Integer> pairDict = new HashMap<String, Integer>();
        for (int i = 0; i < groups.length; i++) {
            String[] pairs = groups[i].split("\\^");
            if (pairs.length > 0) {
                String key = pairs[0];
                // A group without ^, such as "a", has no second element. The resulting exception
                // is caught in builder and discards the whole map.
                String value = pairs[1];
                if (key != null && value != null) {
                    // A non-integer value throws NumberFormatException with the same effect. A
                    // repeated name keeps its last value.
                    pairDict.put(key, Integer.valueOf(value));
                }
            }
        }
        return pairDict;
    }
}
