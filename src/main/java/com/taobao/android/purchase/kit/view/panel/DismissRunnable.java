/*
 * Lets the panel's dismiss run from any code that accepts a Runnable.
 */
package com.taobao.android.purchase.kit.view.panel;

class DismissRunnable implements Runnable {
    final RichSelectPanel panel;

    DismissRunnable(RichSelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.dismiss();
    }
}
