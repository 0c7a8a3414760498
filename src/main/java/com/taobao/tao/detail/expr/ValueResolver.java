/*
 * Contract for one resolution step: canResolve decides whether a resolver handles the object, then
 * resolve returns the value for one segment.
 */
package com.taobao.tao.detail.expr;

import com.taobao.verify.Verifier;

interface ValueResolver {
	
	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
	
	boolean canResolve(Object context, Class<?> targetClass, String expr);
	Object resolve(Object context, Class<?> targetClass, String expr);
}
