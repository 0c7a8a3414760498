/*
 * Reacts to an area-changed event by requesting fresh detail data for the chosen area and handing
 * a non-null result to the controller to refresh the page. The handler reports success as soon as
 * the request is issued. The result arrives later through the listener, whose failure callback
 * does nothing.
 */
package com.taobao.ju.android.detail.subscriber.sku;

import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.controller.DetailController;
import com.taobao.ju.android.detail.event.AreaChangedEvent;
import com.taobao.wireless.lang.CheckUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 监听AreaChangedEvent事件，处理详情页地址选择后的事件
 */
public class AreaChangedSubscriber implements EventSubscriber<AreaChangedEvent> {
	
	public static final String TAG = "AreaChangedSubscriber";
	private ItemDetailActivity mActivity;
	
	/**
	 * Keeps the activity so that each event can look up the controller the activity holds at that
	 * moment.
	 */
	public AreaChangedSubscriber(ItemDetailActivity mActivity) {
		this.mActivity = mActivity;
	}
	
	@Override
	public EventResult handleEvent(AreaChangedEvent event) {
		DetailController controller = mActivity.getController();
		remoteRefresh(controller, event);
		return DetailEventResult.SUCCESS;
	}

	/**
	 * remoteRefresh：(远程刷新数据)
	 * 
	 * @param controller
	 * @param event
	 */
	private void remoteRefresh(final DetailController controller, AreaChangedEvent event) {
		// Stays null when the event carries an empty area id, so the request is sent with no area
		// parameter; otherwise the map holds only the areaId key.
		Map<String, String> rRequestParams = null;
		if (!CheckUtils.isEmpty(event.areaId)) {
			rRequestParams = new HashMap<String, String>();
			rRequestParams.put("areaId", event.areaId);
		}
		controller.wDetailRequest(new MtopRequestListener() {

			@Override
			public void onFailure(Object event) {
			}

			@Override
			public void onSuccess(Object event) {
				// Casts the untyped result to NodeBundle and routes it to the typed overload
				// below; a result of any other type would throw ClassCastException here.
				onSuccess((NodeBundle) event);
			}

			public void onSuccess(NodeBundle nodeBundle) {
				// A null bundle is ignored, which leaves the page as it was.
				if (nodeBundle != null) {
					controller.areaChangedrefresh(nodeBundle);
				}
			}
		}, rRequestParams);
	}

	public ThreadMode getThreadMode() {
		return ThreadMode.MainThread;
	}

}
