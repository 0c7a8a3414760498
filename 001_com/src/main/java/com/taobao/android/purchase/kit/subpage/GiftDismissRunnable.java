package com.taobao.android.purchase.kit.subpage;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityComponent;

class GiftDismissRunnable implements Runnable {
	
	final GiftPickerPage page;
	final ActivityComponent component;
	
	GiftDismissRunnable(GiftPickerPage page, ActivityComponent component){
		this.page = page;
		this.component = component;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void run() {
		// Result ignored: unlike the confirm button, this dismisses even when the quantity is
		// invalid.
		component.isValidQuantity();
		page.pageContainer.dismiss();
	}

}
