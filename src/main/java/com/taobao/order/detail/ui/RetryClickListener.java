/*
 * Retry button handler: a click reloads the order detail by calling the activity's
 * refreshActivity.
 */
package com.taobao.order.detail.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final OrderCoreDetailActivity activity;

    RetryClickListener(OrderCoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refreshActivity();
    }
}
