/*
 * Minimal contract of an SKU sub-view: expose its root view and hide or show it.
 */
package com.taobao.tao.sku.view.base;

import android.view.View;

import com.taobao.verify.Verifier;

public interface IBaseSkuView {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void hideView(boolean hide);
    View getRootView();
}
