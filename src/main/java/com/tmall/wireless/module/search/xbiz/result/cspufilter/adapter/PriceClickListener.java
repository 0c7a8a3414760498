/*
 * Handles a tap on one price option, using the price adapter, the option's sub item and its view
 * holder. Each tap first calls resetExcept on the adapter with this item. It then toggles the item
 * and, when a listener is set, reports the change by desc and argValue.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuSubItem;

class PriceClickListener implements View.OnClickListener {
    final CspuFilterMenuAdapterPrice price;
    final CspuSubItem item;
    final CspuFilterMenuAdapterPrice.ThisViewHolder holder;

    PriceClickListener(CspuFilterMenuAdapterPrice price, CspuSubItem subItem, CspuFilterMenuAdapterPrice.ThisViewHolder holder) {
        this.price = price;
        this.item = subItem;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // 串行 排斥选择
        price.resetExcept(item);

        // Without a listener only the view flips here. item.selected keeps its value and nothing
        // is reported.
        price.setSelectedState(holder, !item.selected);
        if (item.selected) {
            if (price.selectedListener != null) {
                item.selected = false;
                price.setSelectedState(holder, false);
                price.selectedListener.delete(item.desc, item.argValue);
            }
        } else {
            if (price.selectedListener != null) {
                item.selected = true;
                price.setSelectedState(holder, true);
                price.setSelectedState(holder, item.selected);

                price.selectedListener.selected(item.desc, item.argValue);
            }
        }
    }
}
