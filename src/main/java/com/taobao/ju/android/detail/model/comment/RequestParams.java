/*
 * String key-value request parameters kept in a Hashtable, which cannot hold null keys or values.
 * Both put methods skip such pairs, and the single-pair method also logs an error.
 */
package com.taobao.ju.android.detail.model.comment;

import com.taobao.android.detail.protocol.config.LogUtil2;

import java.util.Hashtable;
import java.util.Map;

public class RequestParams {
    private Hashtable<String, String> params;

    public RequestParams() {
        params = new Hashtable<String, String>();
    }

    public void putParam(String key, String value) {
        if (null != key && null != value) {
            params.put(key, value);
        } else {
            LogUtil2.Loge(getClass().getName(), "putParam() key == null || value == null");
        }

    }

    /**
     * Copies every pair from the map, silently skipping any pair with a null key or value.
     */
    public void putParam(Map<String, String> paramValues) {
        Object[] pairs = paramValues.entrySet().toArray();

        for (int i = 0; i < pairs.length; ++i) {
            String key = (String) ((Map.Entry) pairs[i]).getKey();
            String value = (String) ((Map.Entry) pairs[i]).getValue();

            if (null != key && null != value) {
                params.put(key, value);
            }
        }

    }

    public void clearParam() {
        params.clear();
    }

    /**
     * Joins each key directly to its value with no separator, so page=2 and n=10 give, for
     * example, page2n10. The order follows Hashtable iteration, which is not fixed.
     */
    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        Object[] pairs = params.entrySet().toArray();
        String key, value;
        for (int i = 0; i < pairs.length; ++i) {
            key = (String) ((Map.Entry) pairs[i]).getKey();
            value = (String) ((Map.Entry) pairs[i]).getValue();

            ret.append(key);
            ret.append(value);
        }

        return ret.toString();
    }

    /**
     * Array of Map.Entry objects, one per pair.
     */
    public Object[] getKeyValueArray() {
        return params.entrySet().toArray();
    }

    public String getValue(String key) {
        return params.get(key);
    }

    public boolean containsKey(String key) {
        return params.containsKey(key);
    }

    public void remove(String key) {
        params.remove(key);
    }
}
