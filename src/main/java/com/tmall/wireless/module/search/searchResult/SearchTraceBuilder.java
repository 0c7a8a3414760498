/*
 * Builds trace strings for search logging as key-to-value lists. addTrace appends a value to a
 * key's ';'-separated list, setTrace overwrites the list, and delTrace takes one value out again.
 * dump joins every key as key=value with '|' between entries. All methods share one scratch
 * StringBuilder, which each resets before use so no text carries over.
 */
package com.tmall.wireless.module.search.searchResult;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

/**
 * 追踪日志构建器
 */
public class SearchTraceBuilder {
    private ArrayMap<String, String> traceMap = new ArrayMap<>();
    private StringBuilder traceBuilder = new StringBuilder(64);

    //键
    public static final String KEY = "appSpos";
    public static final String FULL_LINK = "fulllink";

    //值
    public static final String VOICE_SEARCH = "voicesearch";
    public static final String ORDER_BY = "orderby";
    public static final String SUPER_COLLOCATION = "supercollocation";
    public static final String SEARCH_BUTTON = "searchbutton";
    public static final String PLACEHOLDER = "placeholder";
    public static final String HOT_NAV = "hotnav";
    public static final String NOLESS_RESULT = "noresult";
    public static final String FROM_BUSH = "push";
    public static final String SUGGEST_PS = "suggestps";
    public static final String SUGGEST_MS = "suggestms";
    public static final String SUGGEST_DEFS = "suggestdefs";
    public static final String SCENE_NAV = "scenenav";
    public static final String LOST_POINT = "lostpoint";
    public static final String VALUE_SP = "_";

    public void clear() {
        traceBuilder.setLength(0);
        traceMap.clear();
    }

    /**
     * Returns the value added, or null when the key or value is empty. Example: adding x then y
     * under appSpos stores x;y.
     */
    public String addTrace(String key, String value) {
        String ret = null;
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            String builder = traceMap.get(key);
            traceBuilder.setLength(0);
            if(builder == null) {
                traceBuilder.append(value);
            } else {
                traceBuilder.append(builder).append(';').append(value);
            }

            traceMap.put(key, traceBuilder.toString());
            ret = value;
        }

        return ret;
    }

    /**
     * Unlike addTrace, this accepts an empty or null value and replaces any earlier list; only an
     * empty key is refused.
     */
    public String setTrace(String key, String value) {
        String ret = null;
        if(!TextUtils.isEmpty(key)) {
            traceMap.put(key, value);
            ret = value;
        }

        return ret;
    }

    public String delTrace(String key, String value) {
        String ret = null;
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            String stringBuilder = traceMap.get(key);
            traceBuilder.setLength(0);
            if(stringBuilder != null) {
                traceBuilder.append(stringBuilder);
                // Removes the first match of value in the stored list. Returns null without
                // touching the map when the key or the value is not found.
                int idx = traceBuilder.indexOf(value);
                if(idx < 0) {
                    return null;
                }

                traceBuilder.replace(idx, idx + value.length(), "");
                if(traceBuilder.length() == 0) {
                    traceMap.remove(key);
                } else {
                    // 59 equals ';', the separator addTrace writes, and only one separator is
                    // dropped: a leading one, else a trailing one, else a doubled one in the
                    // middle. Example: x;y;z minus y gives x;;z, which becomes x;z; x;y;z minus x
                    // gives ;y;z, which becomes y;z.
                    if(traceBuilder.charAt(0) == 59) {
                        traceBuilder.deleteCharAt(0);
                    } else if(traceBuilder.charAt(traceBuilder.length() - 1) == 59) {
                        traceBuilder.setLength(traceBuilder.length() - 1);
                    } else {
                        idx = traceBuilder.indexOf(";;");
                        if(idx >= 0) {
                            traceBuilder.deleteCharAt(idx);
                        }
                    }

                    if(traceBuilder.length() > 0) {
                        traceMap.put(key, traceBuilder.toString());
                    }
                }

                ret = value;
            }
        }

        return ret;
    }

    public String dump() {
        String ret = null;
        if(traceMap.size() > 0) {
            traceBuilder.setLength(0);

            // Entries come out in the map's iteration order. An empty map gives null rather than
            // an empty string.
            for(String key : traceMap.keySet()) {
                if(traceBuilder.length() > 0) {
                    traceBuilder.append('|');
                }

                traceBuilder.append(key).append('=').append(traceMap.get(key));
            }

            ret = traceBuilder.toString();
        }

        return ret;
    }
}
