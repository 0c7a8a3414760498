/*
 * Receives the outcome of handling an event. Completion passes the typed result together with the
 * subscriber that produced it, while an exception passes only the subscriber.
 */
package com.taobao.android.trade.event;

import com.taobao.verify.Verifier;

public abstract interface EventCallback<T extends EventResult>
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void onEventComplete(T result, EventSubscriber subscriber);

  public abstract void onEventException(EventSubscriber subscriber);
}
