/*
 * Implements IUtilWX, which declares no methods; its own Put and Get each take a string and a
 * DataContext and both throw StubException.
 */
package com.taobao.securityjni.impl;

import com.taobao.securityjni.errors.StubException;
import com.taobao.securityjni.intelface.IUtilWX;
import com.taobao.securityjni.tools.DataContext;

public class JImplUtilWX implements IUtilWX {

    public String Put(String jstr, DataContext context) {
        throw new StubException();
    }

    public String Get(String jstr, DataContext context) {
        throw new StubException();
    }
}
