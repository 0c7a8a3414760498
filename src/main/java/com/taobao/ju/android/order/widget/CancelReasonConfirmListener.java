/*
 * Handles the positive button of the cancel-reason dialog: it passes the chosen option to the
 * result listener, then resets the shared index and closes the dialog.
 */
package com.taobao.ju.android.order.widget;

import android.content.DialogInterface;

import java.util.List;

import org.json.JSONException;

import com.taobao.order.template.event.model.KeyValue;

class CancelReasonConfirmListener implements DialogInterface.OnClickListener {
	
	final CancelReasonDialog dialog;
	final List options;

	CancelReasonConfirmListener(CancelReasonDialog dialog,
			List options) {
		this.dialog = dialog;
		this.options = options;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Index -1 (left by a cancel) or an index past the end of the list reports nothing, but
		// the dialog is still closed below.
		if (this.dialog.selectedIndex >= 0
				&& this.dialog.selectedIndex < options.size()) {
			if (this.dialog.resultListener != null) {
				try {
					this.dialog.resultListener.OnResult((KeyValue) options
							.get(this.dialog.selectedIndex));
				} catch (JSONException e) {
					String tag = CancelReasonDialog.TAG;
				}
			}
		}
		// Back to 0 to match the row checked by default when the dialog is shown again; the
		// dismiss uses the DialogInterface parameter, which shadows the field.
		this.dialog.selectedIndex = 0;
		dialog.dismiss();
	}
}
