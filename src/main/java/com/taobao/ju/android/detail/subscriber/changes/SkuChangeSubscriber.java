/*
 * Applies a SKU property selection from a SkuPropChangeEvent to the controller's SKU model. When a
 * selection is refused, it shows a sold-out toast.
 */
package com.taobao.ju.android.detail.subscriber.changes;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.prop.SkuPropChangeEvent;
import com.taobao.android.detail.sdk.event.params.SkuPropValueDTO;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * 规格选择后的事件处理
 */
public class SkuChangeSubscriber implements EventSubscriber<SkuPropChangeEvent> {

	public SkuChangeSubscriber(ItemDetailActivity activity) {
		this.activity = activity;
	}

	ItemDetailActivity activity;

	@Override
	public EventResult handleEvent(SkuPropChangeEvent event) {
	    SkuPropValueDTO skuDto = event.skuDto;
	    // Without an activity, controller or SKU model, the event is ignored but still reported as
	    // SUCCESS.
	    if (activity != null && activity.getController() != null
	            && activity.getController().skuModel != null) {
	        // The toast appears only when a select (check true) fails; a failed deselect stays
	        // silent.
	        if (!activity.getController().skuModel.changePropValueId(skuDto.propvalue, skuDto.check) && skuDto.check){
                CommonUtils.showToast("当前属性已卖完～");
	        }
	    }
	    return DetailEventResult.SUCCESS;
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}
}
