/*
 * Contract for SKU sub-views: expose the root and toggle its visibility.
 */
package com.taobao.tao.sku.view.base;

import android.view.View;

public interface IBaseSkuView {

    View getRootView();

    /**
     * 显示或者隐藏该view
     */
    void hideView(boolean hide);
}
