/*
 * Pull-to-refresh listener for PullRefreshLayout whose onRefresh does nothing; it holds the
 * SimpleItemListFragment it was built with.
 */
package com.taobao.ju.android.ui.common;

import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;
import com.taobao.verify.Verifier;

/**
 * PullRefreshLayout.OnRefreshListener
 */
class NoOpRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final SimpleItemListFragment fragment;

    NoOpRefreshListener(SimpleItemListFragment fragment) {
        this.fragment = fragment;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Empty body, so a pull gesture that reaches this listener starts no reload.
     */
    @Override public void onRefresh() { }
}
