package com.tmall.wireless.module.search.xbase.beans;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the search module's request parameters (in no part): the search's own parameters
 * (keyword, sort, filters; sent as the request's fields) and, apart, the extra parameters that a
 * page or a filter adds (the "Ex" ones, sent as one extra map).
 */
public class SearchParams {

    private final Map<String, String> params = new HashMap<String, String>();
    private final Map<String, String> paramsEx = new HashMap<String, String>();

    public String put(String key, String value) {
        return params.put(key, value);
    }

    public String get(String key) {
        return params.get(key);
    }

    public String remove(String key) {
        return params.remove(key);
    }

    public boolean containsKey(String key) {
        return params.containsKey(key);
    }

    public void clear() {
        params.clear();
    }

    public Map<String, String> getParamsMap() {
        return params;
    }

    public String putEx(String key, String value) {
        return paramsEx.put(key, value);
    }

    public String removeEx(String key) {
        return paramsEx.remove(key);
    }

    public boolean containsKeyEx(String key) {
        return paramsEx.containsKey(key);
    }

    public void clearEx() {
        paramsEx.clear();
    }

    public Map<String, String> getParamsMapEx() {
        return paramsEx;
    }
}
