/*
 * Declares the one drawing call through which a presenter hands a SKU view its list of input
 * components, together with the map that collects their chosen values.
 */
package com.taobao.tao.sku.view.component;

import com.taobao.detail.domain.component.BaseInputView;
import com.taobao.tao.sku.view.base.IBaseSkuView;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Map;

public abstract interface IComponentView
  extends IBaseSkuView
{
  public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

  public abstract void drawComponents(ArrayList<BaseInputView> paramArrayList, Map<String, String> paramMap);
}
