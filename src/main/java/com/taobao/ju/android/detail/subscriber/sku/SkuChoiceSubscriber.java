/*
 * Answers a query for the current sku selection. It reads the choice from the controller's sku
 * model and posts it back on the event bus, keyed by the activity, as a SkuChoiceChangedEvent.
 * Handling runs in CurrentThread mode rather than on the main thread.
 */
package com.taobao.ju.android.detail.subscriber.sku;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.sku.SkuChoiceChangedEvent;
import com.taobao.android.detail.sdk.event.sku.QuerySkuChoiceEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * 取当前已选的sku，并以SkuChoiceChangedEvent发出
 */
public class SkuChoiceSubscriber implements EventSubscriber<QuerySkuChoiceEvent> {

	ItemDetailActivity activity;

	public SkuChoiceSubscriber(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public EventResult handleEvent(QuerySkuChoiceEvent event) {
		// Without a controller or sku model, failure is returned and no SkuChoiceChangedEvent is posted.
		if (activity == null || activity.getController() == null) {
			return DetailEventResult.FAILURE;
		}

		NewSkuModel skuModel = activity.getController().skuModel;
		// A controller whose sku model is not built yet also yields failure. A choice event is
		// posted only when both the controller and the model exist.
		if (skuModel == null) {
			return DetailEventResult.FAILURE;
		}

		NewSkuModel.SkuChoiceVO skuChoiceVO  = skuModel.getSkuChoiceVO();
		SkuChoiceChangedEvent skuChoiceEvent = new SkuChoiceChangedEvent(skuChoiceVO);
		EventBus.post(activity, skuChoiceEvent);
		return DetailEventResult.SUCCESS;
	}

	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.CurrentThread;
	}

}
