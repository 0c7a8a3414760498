package com.taobao.tao.sku.control.message;

import com.taobao.verify.Verifier;

public abstract interface ISkuMessageSpoke extends ISkuMessageConsumer
{
  // Only keeps a reference to Verifier; the value is always String.class
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  /**
   * The hub calls this when the spoke is registered, before adding it to its list.
   */
  public abstract void attachToHub(ISkuMessageHub hub);

  public abstract void detachFromHub();

  public abstract ISkuMessageHub getMessageHub();
}
