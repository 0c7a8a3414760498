/*
 * Runnable whose run calls dismiss on its RichSelectPanel.
 */
package com.taobao.android.purchase.kit.view.panel;

final class RichSelectDismissTask implements Runnable {
    final RichSelectPanel    panel;

    RichSelectDismissTask(RichSelectPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        this.panel.dismiss();
    }
}
