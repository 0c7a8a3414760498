/*
 * Deferred call to the owning popup's onCancel, posted by BasePopup's back button.
 */
package com.taobao.tao.purchase.ui.period;

class CancelRunnable implements Runnable {
	
	final BasePopup owner;

	CancelRunnable(BasePopup basePopup) {
		owner = basePopup;
	}

	@Override
    public void run() {
	    owner.onCancel();
    }
	
}
