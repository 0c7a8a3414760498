/*
 * Deferred action that the toggle subscriber hands to the view builder after flipping an
 * installment component's check state.
 */
package com.taobao.tao.purchase.event;

import android.text.TextUtils;

import com.taobao.tao.purchase.utils.AdjustOrderCallback;
import com.taobao.tao.purchase.utils.PurchaseHelper;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.InstallmentToggleComponent;

/**
 * Adjust-order callback that toasts the installment component's warning. A null or empty warning
 * shows nothing.
 */
class AdjustOrderWarningCallback implements AdjustOrderCallback {
	
	final CheckToggleSubscriber parent;
	
	/**
	 * The same component instance the subscriber toggled.
	 */
	final InstallmentToggleComponent item;
	
	AdjustOrderWarningCallback(CheckToggleSubscriber parent, InstallmentToggleComponent item) {
		this.parent = parent;
		this.item = item;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void execute() {
		// The warning is read when execute runs, not at construction, so any warning the component
		// holds by then is what gets shown.
		String warning = item.getWarning();
		if (!TextUtils.isEmpty(warning)) {
			PurchaseHelper.showToast(warning);
		}
	}
}
