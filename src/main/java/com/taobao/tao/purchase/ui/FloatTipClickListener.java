/*
 * Scrolls the purchase list back to the top when the address tip is tapped, and records the tap.
 */
package com.taobao.tao.purchase.ui;

import android.view.View;

import com.taobao.android.purchase.protocol.inject.hooks.ProfilerFacade;

class FloatTipClickListener implements View.OnClickListener {

	final PurchaseView owner;
	
	FloatTipClickListener(PurchaseView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.listView != null) {
			// Past row 6 the list jumps to row 6 first, so the smooth scroll covers at most six
			// rows.
			if (owner.listView.getFirstVisiblePosition() > 6) {
				owner.listView.setSelection(6);
			}
			owner.listView.smoothScrollToPosition(0);
			ProfilerFacade.addressFloatTipHasBeenClick();
		}
	}

}
