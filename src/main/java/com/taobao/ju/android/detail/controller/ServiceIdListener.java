/*
 * Bridges sku service changes to the owner's event bus, reading the choice from the controller's
 * skuModel rather than from the ids passed in.
 */
package com.taobao.ju.android.detail.controller;

import com.taobao.android.detail.sdk.event.sku2.SkuChoiceEvent;
import com.taobao.android.trade.event.f;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.List;

/**
 * Posts the whole current sku choice on every service change.
 */
class ServiceIdListener implements NewSkuModel.ServiceIdChangedListener{

	final DetailController owner;

	ServiceIdListener(DetailController controller) {
		this.owner = controller;
	}

	@Override
	public void onServiceIdChanged(List<String> serviceIds) {
		// A null skuModel throws NullPointerException here.
		final SkuChoiceEvent skuChoiceEvent = new SkuChoiceEvent(owner.skuModel.getSkuChoiceVO());
		f.post(owner.activity, skuChoiceEvent);
	}
}
