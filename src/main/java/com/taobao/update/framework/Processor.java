/*
 * Contract for a step that acts on a task context of type T.
 */
package com.taobao.update.framework;

import com.taobao.verify.Verifier;

public interface Processor <T extends TaskContext>{
    /**
     * Always String.class, because Boolean.TRUE.booleanValue() is true.
     */
    public static Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public void execute(T context);
}
