/*
 * Applies a sku property tick or untick to the controller's sku model and tells the user when a
 * tick is refused. Events that arrive before the activity, controller or sku model exist are
 * ignored but still answered with success.
 */
package com.taobao.ju.android.detail.subscriber.sku;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.desc.CheckSkuEvent;
import com.taobao.android.detail.sdk.event.params.SkuPropValueDTO;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class CheckSkuEventSubscriber implements EventSubscriber<CheckSkuEvent> {
	
	ItemDetailActivity mActivity;
	
	public CheckSkuEventSubscriber(ItemDetailActivity mActivity) {
		this.mActivity = mActivity;
	}
	
	@Override
	public EventResult handleEvent(CheckSkuEvent event) {
		SkuPropValueDTO valueDto = event.skuDto;
		if (mActivity != null 
				&& mActivity.getController() != null 
				&& mActivity.getController().skuModel != null) {
			// changePropValueId returns false when the change is refused; only a refused tick
			// (check true) shows the sold-out toast, and a refused untick is silent.
			boolean result = mActivity.getController().skuModel.changePropValueId(valueDto.propvalue, valueDto.check);
			if (!result) {
				if (valueDto.check) {
					CommonUtils.showToast("当前属性已卖完～");
				}
			}
		}
		return DetailEventResult.SUCCESS;
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}


}
