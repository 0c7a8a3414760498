/*
 * Implements IStaticData, but getAppKey and the extra getters for ttid, MMPid and typed extra data
 * each throw StubException instead of returning a value.
 */
package com.taobao.securityjni.impl;

import com.taobao.securityjni.errors.StubException;
import com.taobao.securityjni.intelface.IStaticData;
import com.taobao.securityjni.tools.DataContext;

public class JImplStaticData implements IStaticData {

    @Override
    public String getAppKey(final DataContext context) {
        throw new StubException();
    }

    public String getTtid() {
        throw new StubException();
    }

    public String getMMPid() {
        throw new StubException();
    }

    /**
     * The type argument is never read; the call throws whatever value is passed.
     */
    public String getExtraData(String type) {
        throw new StubException();
    }
}
