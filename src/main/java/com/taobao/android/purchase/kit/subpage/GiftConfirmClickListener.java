/*
 * Click handler for a gift picker's confirm action. It asks the GiftComponent whether the chosen
 * quantity is valid, then either dismisses the page container or shows the returned message.
 */
package com.taobao.android.purchase.kit.subpage;

import android.util.Pair;
import android.view.View;

import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GiftComponent;

class GiftConfirmClickListener implements View.OnClickListener {
	
	final GiftPickerPage page;
	final GiftComponent component;
	
	GiftConfirmClickListener(GiftPickerPage page, GiftComponent component){
		this.page = page;
		this.component = component;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		Pair<Boolean, String> valid = component.isValidQuantity();
		// first is the validity flag, and second is the message shown when it is false.
		if (valid.first){
			page.pageContainer.dismiss();
		} else {
			page.pageContainer.showMsg(valid.second);
		}
	}

}
