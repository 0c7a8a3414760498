/*
 * Confirm handler for the build-failure dialog: it dismisses the dialog and finishes the activity,
 * reached through the task's owner, while that activity is still set.
 */
package com.taobao.tao.purchase.ui;

import com.taobao.tao.purchase.ui.dialog.AlertDialog;

class CloseOnConfirmListener implements AlertDialog.ConfirmButtonClickListener {
	
	final BuildOrderTask task;

	CloseOnConfirmListener(BuildOrderTask task) {
		this.task = task;
	}

	@Override
	public void onClick(AlertDialog dialog) {
		dialog.dismissDialog();
		if (task.owner.activity != null) {
			task.owner.activity.finish();
		}
	}
}
