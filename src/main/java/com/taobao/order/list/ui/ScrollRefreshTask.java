/*
 * Posted after adapter data changes; makes the current container check layout params against its
 * pager item view.
 */
package com.taobao.order.list.ui;

class ScrollRefreshTask implements  Runnable{
    final OrderListDataChangeListener listener;
    ScrollRefreshTask(OrderListDataChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.controller.getCurrentContainer().checkLayoutParams(listener.controller.getPagerItemView());
    }
}
