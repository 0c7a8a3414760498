/*
 * Interface extending Definition whose only added member is a constant that always evaluates to
 * String.class.
 */
package com.taobao.ju.android.market.provider;

import com.taobao.tao.purchase.inject.Definition;
import com.taobao.verify.Verifier;

public interface IInteractMarketProvider extends Definition {
    public static final Class<?> _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
