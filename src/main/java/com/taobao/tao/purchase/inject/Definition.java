/*
 * Marker interface with no methods; its only member is the constant _inject_field__ field.
 */
package com.taobao.tao.purchase.inject;

import com.taobao.verify.Verifier;

public abstract interface Definition {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
