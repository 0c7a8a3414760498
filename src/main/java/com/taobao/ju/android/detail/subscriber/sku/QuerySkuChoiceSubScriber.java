/*
 * Answers a query for the current sku choice by reading it from the controller's sku model and
 * posting it to the activity's event center. Unlike the other sku subscribers, it reports failure
 * when the activity, controller or sku model is missing, and it runs on the posting thread.
 */
package com.taobao.ju.android.detail.subscriber.sku;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.sku.QuerySkuChoiceEvent;
import com.taobao.android.detail.sdk.event.sku.SkuChoiceChangedEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.tao.newsku.NewSkuModel;

public class QuerySkuChoiceSubScriber implements EventSubscriber<QuerySkuChoiceEvent> {

	ItemDetailActivity mActivity;

	public QuerySkuChoiceSubScriber(ItemDetailActivity mActivity) {
		this.mActivity = mActivity;
	}

	@Override
	public EventResult handleEvent(QuerySkuChoiceEvent event) {
		if (mActivity == null || mActivity.getController() == null) {
			return DetailEventResult.FAILURE;
		}
		NewSkuModel skuModel = mActivity.getController().skuModel;
		if (skuModel == null) {
			return DetailEventResult.FAILURE;
		}
		// The choice is delivered as a new SkuChoiceChangedEvent rather than as a return value, so
		// subscribers to that event receive it.
		NewSkuModel.SkuChoiceVO skuChoiceVO = skuModel.getSkuChoiceVO();
		SkuChoiceChangedEvent skuChoiceChangedEvent = new SkuChoiceChangedEvent(skuChoiceVO);
		EventCenter.post(mActivity, skuChoiceChangedEvent);
		return DetailEventResult.SUCCESS;
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.CurrentThread;
	}


}
