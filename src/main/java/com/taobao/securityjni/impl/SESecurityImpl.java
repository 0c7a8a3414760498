/*
 * Implements ISESecurity by delegation: SOCredibleCheck returns CredibleChecker.isCredible for the
 * given wrapper, and SOInitCheck runs SecurityInitializer.init.
 */
package com.taobao.securityjni.impl;

import android.content.ContextWrapper;

import com.taobao.securityjni.SecurityInitializer;
import com.taobao.securityjni.intelface.ISESecurity;
import com.taobao.securityjni.tools.CredibleChecker;

public class SESecurityImpl implements ISESecurity {

    @Override
    public boolean SOCredibleCheck(android.content.ContextWrapper contextWrapper) {
        return CredibleChecker.isCredible(contextWrapper);
    }

    @Override
    public void SOInitCheck() {
        SecurityInitializer.init();
    }

}
