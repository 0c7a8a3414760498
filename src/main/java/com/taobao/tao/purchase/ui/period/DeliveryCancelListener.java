/*
 * Routes DeliveryPopup's cancel button to confirmSelection, which dismisses the window and posts
 * PeriodResetRunnable.
 */
package com.taobao.tao.purchase.ui.period;

import android.view.View;

class DeliveryCancelListener implements View.OnClickListener {
	final DeliveryPopup popup;

	DeliveryCancelListener(DeliveryPopup deliveryPopup) {
		popup = deliveryPopup;
	}

	@Override
	public void onClick(View v) {
		popup.confirmSelection();
	}
}
