/*
 * Handles the order list's back button: it records the click with UserTrack under ORDER_LIST_BACK,
 * then calls the owning activity's onBackPressed.
 */
package com.taobao.ju.android.order.list;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class BackClickListener implements View.OnClickListener {
	final OrderListActivity owner;

	BackClickListener(OrderListActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 此处有跟踪
		UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ORDER_LIST_BACK), false);
		// Tracking runs first, so the click is logged before the activity can finish.
		this.owner.onBackPressed();
	}
}
