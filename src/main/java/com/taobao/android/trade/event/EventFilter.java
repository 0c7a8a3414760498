/*
 * Judges one event at a time and returns a boolean from filterEvent for the caller to act on.
 */
package com.taobao.android.trade.event;

import com.taobao.verify.Verifier;

public abstract interface EventFilter
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract boolean filterEvent(Event event);
}
