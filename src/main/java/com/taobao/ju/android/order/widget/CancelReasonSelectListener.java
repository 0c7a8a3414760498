/*
 * Stores the tapped list position in the dialog's selectedIndex. A later tap overwrites it, and
 * cancelling resets it to -1.
 */
package com.taobao.ju.android.order.widget;

import android.content.DialogInterface;

class CancelReasonSelectListener implements DialogInterface.OnClickListener {
	final CancelReasonDialog owner;

	CancelReasonSelectListener(CancelReasonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.selectedIndex = which;
	}
}
