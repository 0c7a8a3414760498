package com.taobao.barrier.core.driver;

import com.taobao.verify.Verifier;

/**
 * base interface that defines a barrier driver
 *
 */
public interface IBarrierDriver {
    /**
     * always String.class; the interface declares no methods, so it only marks a type as a driver
     */
    public static Class _inject_field__ = Boolean.TRUE.booleanValue()? String.class: Verifier.class;
}
