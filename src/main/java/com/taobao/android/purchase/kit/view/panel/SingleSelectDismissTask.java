/*
 * A Runnable that closes a SingleSelectPanel, posted 250 ms after an option is picked.
 */
package com.taobao.android.purchase.kit.view.panel;

class SingleSelectDismissTask implements Runnable {

    final SingleSelectPanel panel;

    SingleSelectDismissTask(SingleSelectPanel singleSelectPanel) {
        this.panel = singleSelectPanel;
    }
    @Override
    public void run() {
        panel.dismiss();
    }
}
