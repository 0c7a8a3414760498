/*
 * Runnable posted after a confirmed ship date choice. It copies the page's selectedDate and
 * selectedPeriod into the picker, reading them when it runs rather than when it is created.
 */
package com.taobao.android.purchase.kit.subpage;

import com.taobao.verify.Verifier;

class ShipDateConfirmRunnable implements Runnable {
	
	final ShipDatePickerPage page;
	
	ShipDateConfirmRunnable(ShipDatePickerPage page){
		this.page = page;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void run() {
		page.picker.setSelectedDateAndPeriod(page.selectedDate, page.selectedPeriod);
	}
}
