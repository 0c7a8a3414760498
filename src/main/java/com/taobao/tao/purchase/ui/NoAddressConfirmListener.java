/*
 * Confirm handler for the no-address dialog: it dismisses the dialog and, while the activity is
 * set, passes it and the injected navigator to AddressHelper.dealWithNoAddress.
 */
package com.taobao.tao.purchase.ui;

import com.taobao.tao.purchase.ui.dialog.AlertDialog;
import com.taobao.tao.purchase.utils.AddressHelper;

class NoAddressConfirmListener implements AlertDialog.ConfirmButtonClickListener {

	final PurchaseView owner;
	
	NoAddressConfirmListener(PurchaseView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(AlertDialog dialog) {
		dialog.dismissDialog();
		if (owner.activity != null) {
			AddressHelper.dealWithNoAddress(owner.activity, owner.navigator.get());
		}
	}
}
