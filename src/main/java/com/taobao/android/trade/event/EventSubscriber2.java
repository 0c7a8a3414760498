/*
 * Narrows EventSubscriber so that handleEvent returns a specific EventResult subtype T2, which
 * lets callers get a typed result without casting. It redeclares getThreadMode unchanged.
 */
package com.taobao.android.trade.event;

import com.taobao.verify.Verifier;

public abstract interface EventSubscriber2<T1 extends Event, T2 extends EventResult>
  extends EventSubscriber<T1>
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  @Override
  public abstract T2 handleEvent(T1 event);

  @Override
  public abstract ThreadMode getThreadMode();
}
