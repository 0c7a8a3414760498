/*
 * Implements the PullRefreshLayout refresh callback for a SimpleItemListFragment, keeping a
 * reference to that fragment passed in at construction.
 */
package com.taobao.ju.android.ui.common;

import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

class ItemListRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final SimpleItemListFragment fragment;

    ItemListRefreshListener(final SimpleItemListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
    }
}
