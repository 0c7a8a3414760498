/*
 * Callbacks through which the connection-error handler asks its owner to leave the screen or
 * reload it.
 */
package com.alibaba.taodetail.base.activity;

import com.taobao.verify.Verifier;

public abstract interface ConnectErrorListener
{
  Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void goBack();

  public abstract void refresh();
}
