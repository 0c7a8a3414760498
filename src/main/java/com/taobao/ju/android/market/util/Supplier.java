package com.taobao.ju.android.market.util;

import com.taobao.verify.Verifier;

/**
 * <p>
 * Supplier of results.
 * 
 */
public interface Supplier<T> {
    /**
     * The condition is constant true, so this is always String.class.
     */
    public static final Class<?> _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
    /**
     * Gets a result.
     * 
     * @return a result.
     */
    T get();

}
