/*
 * Notifies a listener when a WheelView's value changes, passing both the old and the new value.
 */
package com.taobao.android.trade.ui.widget.wheel;

import com.taobao.verify.Verifier;

public abstract interface OnWheelChangedListener
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void onChanged(WheelView wheel, int oldValue, int newValue);
}
