/*
 * Implements the ILWAPI callback with an onDisplay that ignores the given url and returns 0.
 */
package com.taobao.ju.android.common.jui.dialog.util;

import com.selrovel.openapi.ILWAPI;
import com.taobao.verify.Verifier;

final class SelrovelCallback implements ILWAPI.IIApiCallback {

	SelrovelCallback() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public final int onDisplay(String url) {
		return 0;
	}
}
