/*
 * Runnable that recomputes the controller's list bottom padding, posted with a delay after the
 * float tip changes.
 */
package com.taobao.order.list.ui;

class FloatTipPaddingTask implements Runnable{
    final OrderListPagerController controller;

    FloatTipPaddingTask(OrderListPagerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.updateListPadding();
    }
}
