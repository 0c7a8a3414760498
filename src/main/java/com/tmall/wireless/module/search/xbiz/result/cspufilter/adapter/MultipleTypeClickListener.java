/*
 * Handles a tap on a row of the multiple-type filter menu, working on the row's subItem. The
 * holder is redrawn in the opposite state right away. Only if the adapter's selectedListener is
 * set is subItem.selected flipped to match and the listener called with displayName and argValue.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter.adapter;

import android.view.View;

class MultipleTypeClickListener implements View.OnClickListener {
    final CspuFilterMenuAdapterMultipleType adapter;
    final CspuFilterMenuAdapterMultipleType.ThisViewHolder holder;
    final CspuFilterMenuAdapterMultipleType.CspuMultipleItem item;

    MultipleTypeClickListener(CspuFilterMenuAdapterMultipleType adapter, CspuFilterMenuAdapterMultipleType.ThisViewHolder holder, CspuFilterMenuAdapterMultipleType.CspuMultipleItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The branch reads the flag after this redraw. A selected subItem therefore goes to
        // delete, and an unselected one goes to selected.
        adapter.setSelectedState(holder, !item.subItem.selected);
        if (item.subItem.selected) {
            if (adapter.selectedListener != null) {
                item.subItem.selected = false;
                adapter.setSelectedState(holder, item.subItem.selected);
                adapter.selectedListener.delete(item.subItem.displayName, item.subItem.argValue);
            }
        } else {
            if (adapter.selectedListener != null) {
                item.subItem.selected = true;
                adapter.setSelectedState(holder, item.subItem.selected);
                adapter.selectedListener.selected(item.subItem.displayName, item.subItem.argValue);
            }
        }
    }
}
