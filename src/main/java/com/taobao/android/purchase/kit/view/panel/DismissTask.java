/*
 * Wraps a SingleSelectPanel's dismiss call in a Runnable, so running the task closes that panel.
 */
package com.taobao.android.purchase.kit.view.panel;

class DismissTask implements Runnable {

    final SingleSelectPanel panel;

    DismissTask(SingleSelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.dismiss();
    }
}
