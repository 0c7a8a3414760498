/*
 * Answers a GetSkuChoiceEvent by reading the current choice from the controller's SKU model and
 * posting it back as a SkuChoiceEvent through EventCenter for the activity.
 */
package com.taobao.ju.android.detail.subscriber.changes;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.sku.GetSkuChoiceEvent;
import com.taobao.android.detail.sdk.event.sku2.SkuChoiceEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

/**
 * SKU信息同步到UI层等待消费
 */
public class SkuChoiceSubscriber implements EventSubscriber<GetSkuChoiceEvent> {
	ItemDetailActivity activity;

	public SkuChoiceSubscriber(ItemDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public EventResult handleEvent(GetSkuChoiceEvent event) {
		// FAILURE means no choice event is posted; it is returned when the activity, controller or
		// SKU model is missing.
		if (activity == null || activity.getController() == null) {
		    return DetailEventResult.FAILURE;
		}
		NewSkuModel model = activity.getController().skuModel;
		if (model == null) {
		    return DetailEventResult.FAILURE;
		}
		NewSkuModel.SkuChoiceVO skuChoiceVO = model.getSkuChoiceVO();
		SkuChoiceEvent skuEvent = new SkuChoiceEvent(skuChoiceVO);
		EventCenter.post(activity, skuEvent);
		return DetailEventResult.SUCCESS;
	}

	/**
	 * CurrentThread keeps the handler on whatever thread posted the request instead of switching
	 * to the main thread.
	 */
	public ThreadMode getThreadMode() {
		return ThreadMode.CurrentThread;
	}

}
