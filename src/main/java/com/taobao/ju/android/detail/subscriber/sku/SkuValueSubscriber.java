/*
 * Applies a picked or cleared sku property value to the controller's sku model on the main thread.
 */
package com.taobao.ju.android.detail.subscriber.sku;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.params.SkuParams;
import com.taobao.android.detail.sdk.event.sku.SkuEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * 选中某个sku属性值后的回调
 */
public class SkuValueSubscriber implements EventSubscriber<SkuEvent> {
	
	ItemDetailActivity activity;

	public SkuValueSubscriber(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

	@Override
	public EventResult handleEvent(SkuEvent event) {
		SkuParams properties = event.skuDto;

		if (activity != null && activity.getController() != null && activity.getController().skuModel != null) {
			// If changePropValueId returns false on a pick, a sold-out toast is shown; a failed
			// clear stays silent. A missing activity, controller or model skips the change, and
			// success is returned in every case.
			if (!activity.getController().skuModel.changePropValueId(properties.propvalue, properties.check)) {
				if (properties.check) {
					CommonUtils.showToast("当前属性已卖完～");
				}
			}
		}

		return DetailEventResult.SUCCESS;
	}
}
