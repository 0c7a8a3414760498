/*
 * A key-value bag passed along with a request; the key-less put and get use DEFAULT_KEY.
 */
package com.taobao.ju.android.common.base.mtopExt;

public interface IRequestContext {

    public static final String DEFAULT_KEY = "default";

    void put(String key, Object value);

    Object get(String key);

    void put(Object value);


    Object get();
}
