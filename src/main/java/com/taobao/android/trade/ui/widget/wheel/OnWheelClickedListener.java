/*
 * Notifies a listener that an item on a WheelView was clicked, identifying the item by its integer
 * index.
 */
package com.taobao.android.trade.ui.widget.wheel;

import com.taobao.verify.Verifier;

public abstract interface OnWheelClickedListener
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void onItemClicked(WheelView wheel, int itemIndex);
}
