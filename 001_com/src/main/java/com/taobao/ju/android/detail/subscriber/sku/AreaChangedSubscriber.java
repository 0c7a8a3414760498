/*
 * Reloads item detail data after the delivery area changes. handleEvent passes the controller and
 * event to requestAreaChange, which issues the controller's detail request. When a non-null
 * DetailNodeBundle arrives, it hands that bundle to areaChangedrefresh. Success is returned as
 * soon as the request is issued, before any response comes back.
 */
package com.taobao.ju.android.detail.subscriber.sku;

import com.taobao.android.detail.sdk.event.EventResultCode;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.event.AreaChangedEvent;
import com.taobao.wireless.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class AreaChangedSubscriber implements EventSubscriber<AreaChangedEvent>{

	public static final String TAG = "AreaChangedSubscriber";

	private ItemDetailActivity activity;

	public AreaChangedSubscriber(ItemDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

	@Override
	public EventResult handleEvent(AreaChangedEvent event) {
		requestAreaChange(activity.getController(), event);
		return EventResultCode.SUCCESS;
	}
	
	/**
	 * 重新请求数据
	 * @param controller
	 */
	private void requestAreaChange(final DetailController controller, AreaChangedEvent event) {
		// Params stay null when areaId is null or empty, so the request carries no areaId entry.
		// Otherwise the map holds the single areaId key.
		Map<String, String> params = null;
		if(!StringUtil.isEmpty(event.areaId)){
			params = new HashMap<String, String>();
			params.put("areaId", event.areaId);
		}
		controller.wDetailRequest(new MtopRequestListener() {
			@Override
			public void onFailure(Object o) {
				// Failure responses are cast to MtopResponse and passed to an empty handler, so
				// the page is left as it was.
				onRequestFailure((MtopResponse) o);
			}

			@Override
			public void onSuccess(Object o) {
				onRequestSuccess((DetailNodeBundle) o);
			}

			public void onRequestSuccess(DetailNodeBundle detailNodeBundle) {
				if (detailNodeBundle == null) {
					return;
				}
				
				controller.areaChangedrefresh(detailNodeBundle);
			}

			public void onRequestFailure(MtopResponse response) {
			}
		},params);
	}
	
}
