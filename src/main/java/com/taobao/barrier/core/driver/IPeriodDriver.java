package com.taobao.barrier.core.driver;

import com.taobao.verify.Verifier;

/**
 * interface that defines the methods on period driver, period driver gets
 * notified periodically
 *
 */
public interface IPeriodDriver extends IBarrierDriver {

    /**
     * always String.class, since the condition is constant true
     */
    public static Class _inject_field__ = Boolean.TRUE.booleanValue()? String.class: Verifier.class;
    
    /**
     * issues a driver event to the target barrier
     */
    void issue();
}
