/*
 * Runnable that dismisses the given RichSelectPanel, so the dismissal can be posted and run later.
 */
package com.taobao.android.purchase.kit.view.panel;

class RichSelectDismissRunnable implements Runnable {
    final RichSelectPanel owner;

    RichSelectDismissRunnable(RichSelectPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismiss();
    }
}
