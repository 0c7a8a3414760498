/*
 * A collect callback for PintuanBuyLayout that ignores the before and end notifications. When the
 * collect state changes, it refreshes the layout's collect area through initCollectArea.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.detail.callback.CollectCallback;

class PintuanCollectCallback implements CollectCallback {
	final PintuanBuyLayout layout;

	PintuanCollectCallback(PintuanBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onOperationBefore() {

	}

	@Override
	public void onOperationEnd() {

	}

	@Override
	public void onCollectStateChanged() {
		layout.initCollectArea();
	}
}
