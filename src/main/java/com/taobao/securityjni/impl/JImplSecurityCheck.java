/*
 * Implements ISecurityCheck with a getCheckSignature that throws StubException on every call, so
 * it never returns a signature.
 */
package com.taobao.securityjni.impl;

import com.taobao.securityjni.errors.StubException;
import com.taobao.securityjni.intelface.ISecurityCheck;
import com.taobao.securityjni.tools.DataContext;

public class JImplSecurityCheck implements ISecurityCheck {

    @Override
    public String getCheckSignature(String type, DataContext context) {
        throw new StubException();
    }
}
