/*
 * A collect callback for NotJhsButtonBuyLayout that ignores the before and end notifications. When
 * the collect state changes, it rebuilds the layout's collect area by calling initCollectArea.
 */
package com.taobao.ju.android.detail.widget;

import com.taobao.ju.android.detail.callback.CollectCallback;

class NotJhsCollectCallback implements CollectCallback {
	final NotJhsButtonBuyLayout layout;

	NotJhsCollectCallback(NotJhsButtonBuyLayout layout) {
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
