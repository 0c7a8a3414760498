/*
 * Identifies the kind of each sub-page; a page's type() method returns one of these values.
 */
package com.taobao.android.purchase.kit.subpage;

import com.taobao.verify.Verifier;

public enum PageType {
	INSTALLATION_ADDRESS, GIFT, SHIP_DATE_PICKER, COUPON, INSTALLMENT;

	PageType() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
}
