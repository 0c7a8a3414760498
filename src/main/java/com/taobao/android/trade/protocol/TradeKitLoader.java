/*
 * Contract for loading and unloading a kit. load takes a map of named parameters whose values may
 * be of any type, and unload takes no arguments.
 */
package com.taobao.android.trade.protocol;

import com.taobao.verify.Verifier;

import java.util.Map;

public abstract interface TradeKitLoader
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void load(Map<String, Object> params);

  public abstract void unload();
}
