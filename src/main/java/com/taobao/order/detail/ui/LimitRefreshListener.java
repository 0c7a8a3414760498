/*
 * Retries the detail query when the limit dialog asks for a refresh, by calling the activity's
 * refreshActivity.
 */
package com.taobao.order.detail.ui;

import com.taobao.order.common.widget.DefaultLimitDialog;

class LimitRefreshListener implements DefaultLimitDialog.OnLimitRefreshListener {
    final OrderCoreDetailActivity activity;

    LimitRefreshListener(OrderCoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLimitRefresh() {
        this.activity.refreshActivity();
    }
}
