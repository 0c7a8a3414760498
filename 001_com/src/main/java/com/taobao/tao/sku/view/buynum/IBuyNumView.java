/*
 * Declares what a buy-number view offers its presenter: switching the minus and plus buttons on or
 * off, showing the count text and a limit tip, and reporting that the requested quantity is above
 * the maximum.
 */
package com.taobao.tao.sku.view.buynum;

import com.taobao.tao.sku.view.base.IBaseSkuView;
import com.taobao.verify.Verifier;

public abstract interface IBuyNumView
  extends IBaseSkuView
{
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void enableDecrementButton(boolean paramBoolean);

  public abstract void enableIncrementButton(boolean paramBoolean);

  public abstract void setBuyNumText(String paramString);

  public abstract void setBuyNumTip(String paramString);

  public abstract void showExceedMaximumError();
}
