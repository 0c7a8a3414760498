/*
 * Contract for a picker that is given number options and told when it is hidden or shown.
 */
package com.taobao.tao.sku.view.buynum;

import com.taobao.android.detail.sdk.model.node.ItemNode;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

public interface ISelectNumberView extends IBaseSkuView {
    public void setNumberList(List<ItemNode.NumberItem> list);
    public void onViewInvisible();
    public void onViewVisible();
}
