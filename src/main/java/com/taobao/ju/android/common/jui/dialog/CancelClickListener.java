/*
 * Dismisses the owning JuDialog, then forwards the click to an optional wrapped listener.
 */
package com.taobao.ju.android.common.jui.dialog;

import android.view.View;

import com.taobao.verify.Verifier;

class CancelClickListener implements View.OnClickListener {

	final JuDialog dialog;
	final View.OnClickListener listener;

	CancelClickListener(JuDialog dialog, View.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		// Dismissal runs first, so the wrapped listener sees an already closed dialog; a null
		// listener just closes it.
		dialog.dismiss();
		if (null != listener) {
			listener.onClick(v);
		}
	}
}
