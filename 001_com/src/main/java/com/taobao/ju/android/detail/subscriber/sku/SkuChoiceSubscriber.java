package com.taobao.ju.android.detail.subscriber.sku;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.event.chart.SkuChoiceEvent;
import com.taobao.android.detail.sdk.event.chart.SkuChoiceRequestEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * 取当前已选的sku，并以SkuChoiceEvent发出
 */
public class SkuChoiceSubscriber implements EventSubscriber<SkuChoiceRequestEvent> {

	ItemDetailActivity activity;

	public SkuChoiceSubscriber(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public EventResult handleEvent(SkuChoiceRequestEvent event) {
		// Without a controller or sku model, failure is returned and no SkuChoiceEvent is posted.
		if (activity == null || activity.getController() == null) {
			return EventResultCode.FAILURE;
		}

		NewSkuModel skuModel = activity.getController().skuModel;
		if (skuModel == null) {
			return EventResultCode.FAILURE;
		}

		NewSkuModel.SkuChoiceVO skuChoiceVO  = skuModel.getSkuChoiceVO();
		SkuChoiceEvent skuChoiceEvent = new SkuChoiceEvent(skuChoiceVO);
		// The request is answered by posting the current choice as a new event on this activity's
		// bus.
		EventBus.post(activity, skuChoiceEvent);
		return EventResultCode.SUCCESS;
	}

	@Override
	public ThreadMode getThreadMode() {
		// Runs on the posting thread, so the reply is posted on the same thread the request came
		// from.
		return ThreadMode.CurrentThread;
	}

}
