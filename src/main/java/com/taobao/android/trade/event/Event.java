/*
 * Describes an event as an integer id plus an untyped parameter object, which receivers must cast
 * themselves.
 */
package com.taobao.android.trade.event;

import com.taobao.verify.Verifier;

public abstract interface Event
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract int getEventId();

  public abstract Object getParam();
}
