/*
 * Voids the choice when the cancel-reason dialog is cancelled by setting its shared index to -1,
 * so a later confirm reports nothing.
 */
package com.taobao.ju.android.order.widget;

import android.content.DialogInterface;

class CancelReasonCancelListener implements DialogInterface.OnCancelListener {
	
	final CancelReasonDialog dialog;

	CancelReasonCancelListener(CancelReasonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		this.dialog.selectedIndex = -1;
	}
}
