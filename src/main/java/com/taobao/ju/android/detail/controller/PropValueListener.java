/*
 * When the SKU model reports changed property value ids, builds a SkuChoiceEvent from the owner's
 * current skuModel choice and passes it, with the activity, to f.post. The propIds argument itself
 * is ignored.
 */
package com.taobao.ju.android.detail.controller;

import com.taobao.android.detail.sdk.event.sku2.SkuChoiceEvent;
import com.taobao.android.trade.event.f;
import com.taobao.tao.newsku.NewSkuModel;

import java.util.List;

class PropValueListener implements NewSkuModel.PropValueChangedListener{
	final DetailController owner;

	PropValueListener(DetailController controller) {
		this.owner = controller;
	}

	@Override
	public void onPropValueIdChanged(List<String> propIds) {
		final SkuChoiceEvent skuChoiceEvent = new SkuChoiceEvent(owner.skuModel.getSkuChoiceVO());
		f.post(owner.activity, skuChoiceEvent);
	}
}
