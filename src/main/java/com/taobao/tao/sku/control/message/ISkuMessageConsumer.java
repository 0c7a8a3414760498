package com.taobao.tao.sku.control.message;

import com.taobao.verify.Verifier;

public abstract interface ISkuMessageConsumer
{
  // Only keeps a reference to Verifier; the value is always String.class
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  /**
   * Returning true marks the event as consumed, and the hub then stops passing it on.
   */
  public abstract boolean onEvent(int eventType, Object data);
}
