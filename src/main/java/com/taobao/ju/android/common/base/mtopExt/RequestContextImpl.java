/*
 * An IRequestContext backed by a raw HashMap. The key-less put and get use the "default" entry, so
 * put(value) and put(DEFAULT_KEY, value) overwrite each other.
 */
package com.taobao.ju.android.common.base.mtopExt;

import java.util.HashMap;

public class RequestContextImpl extends HashMap implements IRequestContext {

    @Override
    public void put(Object value) {
        super.put(IRequestContext.DEFAULT_KEY, value);
    }


    @Override
    public Object get() {
        return super.get(IRequestContext.DEFAULT_KEY);
    }

    @Override
    public void put(String key, Object value) {
        super.put(key, value);
    }

    @Override
    public Object get(String key) {
        return super.get(key);
    }
}
