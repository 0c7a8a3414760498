/*
 * Runnable posted after the ship date page is cancelled; it clears the picker's chosen date and
 * period by setting both to null.
 */
package com.taobao.android.purchase.kit.subpage;

import com.taobao.verify.Verifier;

class ShipDateCancelRunnable implements Runnable {

	final ShipDatePickerPage page;
	
	ShipDateCancelRunnable(ShipDatePickerPage page){
		this.page = page;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void run() {
		page.picker.setSelectedDateAndPeriod(null, null);
	}
}
