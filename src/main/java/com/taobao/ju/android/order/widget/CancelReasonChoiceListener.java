/*
 * Records the row the user taps in the single-choice list into the dialog's shared index, which
 * the confirm listener reads when the positive button is pressed.
 */
package com.taobao.ju.android.order.widget;

import android.content.DialogInterface;

class CancelReasonChoiceListener implements DialogInterface.OnClickListener {
	
	final CancelReasonDialog dialog;

	CancelReasonChoiceListener(CancelReasonDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.dialog.selectedIndex = which;
	}
}
