/*
 * Deferred call to onDismiss on the popup held by the given BackKeyListener, posted after a back
 * key press.
 */
package com.taobao.tao.purchase.ui.period;

class DismissRunnable implements Runnable {
	
	final BackKeyListener owner;

	DismissRunnable(BackKeyListener integerBasePopupPair) {
		owner = integerBasePopupPair;
	}

	@Override
    public void run() {
	    owner.owner.onDismiss();
    }
}
