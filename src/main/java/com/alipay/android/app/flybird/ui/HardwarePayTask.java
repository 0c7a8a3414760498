/*
 * Runnable that hides the container's content view and, unless told to skip, opens a hardware-pay
 * validation dialog on the container's activity.
 */
package com.alipay.android.app.flybird.ui;

import com.alipay.android.app.hardwarepay.base.HardwarePayValidateDialog;

class HardwarePayTask implements Runnable {
	
	final FlybirdWindow owner;
	final boolean skipDialog;
	final String message;
	
	HardwarePayTask(FlybirdWindow owner, boolean skipDialog, String message) {
		this.owner = owner;
		this.skipDialog = skipDialog;
		this.message = message;
		
	}

	@Override
	public void run() {
		this.owner.containerView.hideContentView();

		// When skipDialog is true, only the content is hidden and the window's existing dialog
		// field is left untouched.
		if (!this.skipDialog) {
			// 显示硬件支付框
			this.owner.hardwarePayDialog = new HardwarePayValidateDialog();
			// The new dialog is stored on the window before it is shown, and the callback is given
			// this task.
			this.owner.hardwarePayDialog.showDialog(this.owner.containerView.getShowerActivity(), 1, message, new HardwarePayCallback(this));
		}
	}
}
