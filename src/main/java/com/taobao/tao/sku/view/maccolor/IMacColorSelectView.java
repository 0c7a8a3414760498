/*
 * Lists what the MAC color picker screen must handle: title clicks, filter panel visibility
 * changes and color item clicks, plus supplying its Context.
 */
package com.taobao.tao.sku.view.maccolor;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;

public interface IMacColorSelectView {

    void handleTitleClick();

    void handleColorFilterVisibilityChanged(boolean visible);

    void handleColorItemClick(View view, int position, SkuBaseNode.SkuPropertyValue value);

    Context getContext();
}
