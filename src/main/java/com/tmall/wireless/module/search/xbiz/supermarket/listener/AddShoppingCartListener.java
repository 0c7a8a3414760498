/*
 * Callback for add-to-cart taps in a list item, in two variants that receive the same arguments:
 * the adapter, tapped view, position, an untyped widget and the item's Converge.
 */
package com.tmall.wireless.module.search.xbiz.supermarket.listener;

import android.view.View;

import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;

public interface AddShoppingCartListener {
    public void addShoppingCartClick(BaseItemAdapter cartAdapter, View view, int position, Object widget, Converge converge);

    public void addShoppingCartWithoutDapeiClick(BaseItemAdapter cartAdapter, View view, int position, Object widget, Converge converge);
}
