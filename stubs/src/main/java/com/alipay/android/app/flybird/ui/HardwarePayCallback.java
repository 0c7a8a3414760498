// Stand-in for the cashier's answer to its fingerprint pay dialog (a billing service's core, can't be had): the
// dialog stand-in never confirms, so the window only shows its content again when the dialog is closed.
package com.alipay.android.app.flybird.ui;

public class HardwarePayCallback {

    final HardwarePayTask task;

    public HardwarePayCallback(HardwarePayTask task) {
        this.task = task;
    }

    public void onCancel() {
        task.owner.containerView.removeMaskView();
    }
}
