/*
 * Handles a tap on one filter menu row. The row's view is switched to the opposite state at once.
 * When the adapter has a selectedListener, the item's flag is also flipped and the listener gets
 * the item's name and value through delete or selected.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuItem;

class MenuItemClickListener implements View.OnClickListener {
    final CspuFilterMenuAdapter adapter;
    final CspuFilterMenuViewHolder holder;
    final CspuItem item;

    MenuItemClickListener(CspuFilterMenuAdapter adapter, CspuFilterMenuViewHolder holder, CspuItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The view is redrawn before the flag is read, so with no listener only the display
        // changes and isSelected keeps its old value.
        adapter.setSelectedState(holder, !item.isSelected);
        if (item.isSelected) {
            if (adapter.selectedListener != null) {
                // Example: tapping a selected row leaves it drawn unselected with isSelected
                // false, then reports it through delete.
                item.isSelected = false;
                adapter.setSelectedState(holder, item.isSelected);
                adapter.selectedListener.delete(item.name, item.value);
            }
        } else {
            if (adapter.selectedListener != null) {
                item.isSelected = true;
                adapter.setSelectedState(holder, item.isSelected);
                adapter.setSelectedState(holder, item.isSelected);
                adapter.selectedListener.selected(item.name, item.value);
            }
        }
    }
}
