/*
 * Handles the retry button that QueryDetailClient.toggleErrorView binds: a click asks the client's
 * activity helper to refresh the activity, if a helper is set.
 */
package com.taobao.order.detail.query;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final QueryDetailClient queryClient;

    RetryClickListener(QueryDetailClient queryClient) {
        this.queryClient = queryClient;
    }

    @Override
    public void onClick(View v) {
        if (queryClient.mActivityHelper != null) {
            queryClient.mActivityHelper.refreshActivity();
        }
    }
}
