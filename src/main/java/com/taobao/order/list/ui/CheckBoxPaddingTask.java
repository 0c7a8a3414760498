/*
 * Runnable that recomputes the controller's list bottom padding, posted with a delay after a
 * checkbox event.
 */
package com.taobao.order.list.ui;

class CheckBoxPaddingTask implements Runnable{
    final OrderListPagerController controller;
    CheckBoxPaddingTask(OrderListPagerController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.updateListPadding();
    }
}
