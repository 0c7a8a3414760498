/*
 * Callback that stops the fragment's pull-refresh spinner when a home refresh ends.
 */
package com.taobao.ju.android.category;

import com.taobao.ju.android.common.widget.recycler.HomeRefreshCallBack;

/**
 * Listener to stop refresh.
 */
class HomeRefreshEndCallback implements HomeRefreshCallBack {

    final CategoryListFragment fragment;

    HomeRefreshEndCallback(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHomeRefreshEnd() {

        // Acts only while this instance is still the fragment's registered callback, so a replaced
        // callback cannot stop a newer refresh.
        if(fragment.mHomeRrefreshCallback != null && fragment.mHomeRrefreshCallback == this && fragment.mRefreshLayout != null) {
            fragment.mRefreshLayout.setRefreshing(false);
        }
    }
}
