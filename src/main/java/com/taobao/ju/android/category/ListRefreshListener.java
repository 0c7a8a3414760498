/*
 * Pull-to-refresh listener that asks the fragment to reload its data and marks the request as
 * coming from a pull refresh.
 */
package com.taobao.ju.android.category;

import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

/**
 * Listener during pull refresh.
 */
class ListRefreshListener implements PullRefreshLayout.OnRefreshListener {

    final CategoryListFragment fragment;

    ListRefreshListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
       CategoryListFragment.LoadOptions options =  new CategoryListFragment.LoadOptions(true, false);
        options.isLoadByPullRefresh = true;
        boolean loading = fragment.refreshData(options);
        // refreshData returns false when no load starts, and the spinner is then stopped at once.
        if (!loading) {
            fragment.mRefreshLayout.setRefreshing(false);
        }
    }
}
