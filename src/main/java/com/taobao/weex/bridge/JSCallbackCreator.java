/*
 * Declares a factory that produces a JSCallback bound to a given instance id.
 */
package com.taobao.weex.bridge;

import com.taobao.verify.Verifier;

/**
 * Creates JS callbacks.
 */

public interface JSCallbackCreator {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    public JSCallback create(String instanceId);
}
