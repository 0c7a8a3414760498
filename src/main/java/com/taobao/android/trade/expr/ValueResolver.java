/*
 * Package-private lookup contract: canResolve reports whether a named value of a given type can be
 * read from a target object, and resolve returns that value.
 */
package com.taobao.android.trade.expr;

import com.taobao.verify.Verifier;

abstract interface ValueResolver
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract boolean canResolve(Object target, Class<?> type, String name);

  public abstract Object resolve(Object target, Class<?> type, String name);
}
