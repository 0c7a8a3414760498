/*
 * Sends save-button clicks straight to GiftPopup.onSave, replacing the listener that BasePopup set
 * on that button.
 */
package com.taobao.tao.purchase.ui.period;

import android.view.View;

class GiftConfirmListener implements View.OnClickListener {
	
	final GiftPopup popup;

	GiftConfirmListener(GiftPopup giftPopup) {
		popup = giftPopup;
	}

	@Override
	public void onClick(View v) {
		popup.onSave();
	}
}
