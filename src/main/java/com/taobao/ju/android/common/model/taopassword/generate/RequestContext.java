/*
 * No-op IRequestContext: both put methods discard their arguments and both get methods return
 * null, so nothing stored through it can be read back.
 */
package com.taobao.ju.android.common.model.taopassword.generate;

import com.taobao.ju.android.common.base.mtopExt.IRequestContext;

public class RequestContext implements IRequestContext {
    @Override
    public void put(Object obj) {

    }

    @Override
    public void put(String key, Object obj) {

    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(String key) {
        return null;
    }
}
