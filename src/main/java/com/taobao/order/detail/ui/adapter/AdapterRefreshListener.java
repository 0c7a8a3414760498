/*
 * Bridges cell-holder refresh callbacks to the order detail adapter: each onRefreshAdapter call
 * makes the held adapter redraw all its rows.
 */
package com.taobao.order.detail.ui.adapter;

import com.taobao.android.order.kit.render.DynamicCellHolderIndex;

class AdapterRefreshListener implements DynamicCellHolderIndex.CellHolderListener {
    final OrderDetailAdapter adapter;

    AdapterRefreshListener(OrderDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRefreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
