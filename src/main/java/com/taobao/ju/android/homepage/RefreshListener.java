/*
 * On a pull-to-refresh gesture, resets the activity's mBack first and then starts the reload
 * through HomeActivity.pullRefresh.
 */
package com.taobao.ju.android.homepage;

import com.taobao.ju.android.common.widget.pulltorefresh.PullRefreshLayout;

class RefreshListener implements PullRefreshLayout.OnRefreshListener {
    final HomeActivity activity;

    RefreshListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.mBack.reset();
        activity.pullRefresh();
    }
}
