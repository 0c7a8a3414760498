/*
 * Handles a tap on a single-type filter row by toggling its sub item. The view flips first, then
 * the selected flag and the view are set to the new state.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.view.View;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuSubItem;

class SingleTypeClickListener implements View.OnClickListener {
    final CspuFilterMenuAdapterSingleType adapter;
    final CspuFilterMenuViewHolder holder;
    final CspuSubItem item;

    SingleTypeClickListener(CspuFilterMenuAdapterSingleType adapter, CspuFilterMenuViewHolder holder, CspuSubItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedState(holder, !item.selected);
        // Nothing is passed to selectedListener in this class. Whether it is null only decides if
        // item.selected is updated. With no listener the flag stays unchanged while the view shows
        // the opposite state.
        if (item.selected) {
            if (adapter.selectedListener != null) {
                item.selected = false;
                adapter.setSelectedState(holder, item.selected);
            }
        } else {
            if (adapter.selectedListener != null) {
                item.selected = true;
                adapter.setSelectedState(holder, item.selected);
                adapter.setSelectedState(holder, item.selected);
            }
        }
    }
}
