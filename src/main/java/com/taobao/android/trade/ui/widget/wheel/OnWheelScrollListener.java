/*
 * Paired callbacks around a WheelView scroll: onScrollingStarted when scrolling begins and
 * onScrollingFinished when it ends, each receiving the wheel.
 */
package com.taobao.android.trade.ui.widget.wheel;

import com.taobao.verify.Verifier;

public abstract interface OnWheelScrollListener
{
  // Always String.class; only references Verifier.
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void onScrollingStarted(WheelView wheel);

  public abstract void onScrollingFinished(WheelView wheel);
}
