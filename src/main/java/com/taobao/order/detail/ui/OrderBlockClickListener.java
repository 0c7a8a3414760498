/*
 * Handles a tap on an order block item: it navigates from the controller's activity to the item's
 * url, then sends a click event. It reaches the activity and the order data through the adapter's
 * controller, and needs mStorageComponent set, which invoke does before the block request.
 */
package com.taobao.order.detail.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.order.model.OrderBlockData;
import com.taobao.ju.track.builder.TrackBuilder2;

/**
 * Opens the order block's url and logs the click. The position values are fixed at 0, and the log
 * includes the main order id.
 */
class OrderBlockClickListener implements View.OnClickListener {
	/**
	 * Read at click time, so the click uses the controller's current activity and storage
	 * component.
	 */
	final OrderDetailNetEventAdapter outer;
	final OrderBlockData.BlockItem blockItem;

	OrderBlockClickListener(OrderDetailNetEventAdapter outer, OrderBlockData.BlockItem blockItem) {
		this.outer = outer;
		this.blockItem = blockItem;
	}

	@Override
	public void onClick(View v) {
		// Navigation runs first, and tracking follows with the same activity.
		JuNavigator.from(outer.controller.mAct).toUri(blockItem.url);
		UserTrack.click(outer.controller.mAct, TrackBuilder2.make(outer.controller.mAct, UTCtrlParam.ORDERDETAIL_BTN_DETAIL)
						.add(ParamType.PARAM_POS.name, 0)
						.add(ParamType.PARAM_PAGER_POS.name, 0)
						.add(ParamType.PARAM_TITLE.name, "一起买浮层")
						.add(ParamType.PARAM_TAG.name, blockItem.pinText)
						.add(ParamType.PARAM_URL.name, blockItem.picUrl)
						.add(ParamType.PARAM_ORDER_ID.name, outer.controller.mStorageComponent.getMainOrderId()),
				false
		);
	}
}
