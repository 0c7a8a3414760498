/*
 * Handles events of one type and returns an EventResult. It also reports a ThreadMode, which can
 * be used to choose where handleEvent runs.
 */
package com.taobao.android.trade.event;

import com.taobao.verify.Verifier;

public abstract interface EventSubscriber<T extends Event>
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract EventResult handleEvent(T event);

  public abstract ThreadMode getThreadMode();
}
