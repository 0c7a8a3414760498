/*
 * Deferred step of ConfirmClickListener that calls confirm on that listener's owning panel.
 */
package com.taobao.android.purchase.kit.view.panel;

class ConfirmRunnable implements Runnable {
    final ConfirmClickListener owner;

    ConfirmRunnable(ConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.confirm();
    }
}
