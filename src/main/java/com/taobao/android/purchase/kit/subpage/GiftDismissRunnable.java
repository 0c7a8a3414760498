/*
 * Runnable that runs the GiftComponent's quantity check and then dismisses the gift picker's page
 * container; the outcome of the check does not change what happens next.
 */
package com.taobao.android.purchase.kit.subpage;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;

class GiftDismissRunnable implements Runnable {
	
	final GiftPickerPage page;
	final GiftComponent component;
	
	GiftDismissRunnable(GiftPickerPage page, GiftComponent component){
		this.page = page;
		this.component = component;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void run() {
		component.isValidQuantity();
		page.pageContainer.dismiss();
	}

}
