/*
 * Holds a QRShareDialog reference but handles clicks with an empty onClick, so a click on its view
 * does nothing here.
 */
package com.taobao.ju.android.common.jui.dialog;

import android.view.View;

import com.taobao.verify.Verifier;

class QRCancelClickListener implements View.OnClickListener {

	final QRShareDialog dialog;

	QRCancelClickListener(QRShareDialog dialog) {
		this.dialog = dialog;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
	}
}
