/*
 * Builds an Android View from a source of type E through makeView. bindData takes data of type T
 * and reports the outcome as a boolean.
 */
package com.taobao.android.trade.protocol;

import android.view.View;

import com.taobao.verify.Verifier;

public abstract interface TradeViewHolder<T, E>
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract View makeView(E source);

  public abstract boolean bindData(T data);
}
