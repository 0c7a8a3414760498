/*
 * Reacts to changes in the order adapter's data by posting a ScrollRefreshTask onto the currently
 * shown scroll container.
 */
package com.taobao.order.list.ui;

import com.taobao.order.common.AbsRecommendAdapter;

class OrderListDataChangeListener implements AbsRecommendAdapter.OnDataChangeListener {
    final OrderListPagerController controller;

    OrderListDataChangeListener(OrderListPagerController controller) {
        this.controller = controller;
    }

    @Override
    public void onChange() {
        controller.getCurrentContainer().post(new ScrollRefreshTask(this));
    }
}
