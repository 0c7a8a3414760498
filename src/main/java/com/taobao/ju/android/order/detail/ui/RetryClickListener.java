/*
 * Retry button handler for the error page: each click calls OrderDetailActivity.onRetry, which
 * dismisses the page and refreshes.
 */
package com.taobao.ju.android.order.detail.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    RetryClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRetry();
    }
}
