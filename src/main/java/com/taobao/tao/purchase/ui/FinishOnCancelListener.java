/*
 * Cancel handler for the no-address dialog: it dismisses the dialog, then finishes the owner's
 * activity if that activity is still set.
 */
package com.taobao.tao.purchase.ui;

import com.taobao.tao.purchase.ui.dialog.AlertDialog;

class FinishOnCancelListener implements AlertDialog.CancelButtonClickListener {
	
	final PurchaseView owner;

	FinishOnCancelListener(PurchaseView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(AlertDialog dialog) {
		dialog.dismissDialog();
		if (owner.activity != null) {
			owner.activity.finish();
		}
	}
}
