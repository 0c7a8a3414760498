/*
 * Retry action for the network error view: re-runs showItemView with the controller's current
 * position, tab and keyword, which clears the list and requests page 1 again.
 */
package com.taobao.order.list.ui;

import com.taobao.order.list.utils.OrderListViewHelper;

class OrderListReloadListener implements OrderListViewHelper.OrderListReLoadListener {
    final OrderListPagerController controller;

    OrderListReloadListener(OrderListPagerController controller) {
        this.controller = controller;
    }

    @Override
    public void reLoad() {
        controller.showItemView(controller.currentPosition, controller.currentTab, controller.searchKeyword);
    }
}
