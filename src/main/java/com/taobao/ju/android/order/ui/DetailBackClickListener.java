/*
 * Handles the order detail back button. The click is tracked as ORDERDETAIL_BACK first, then the
 * owning OrderDetailActivity's onBackPressed runs, so the event is logged even if the screen
 * closes.
 */
package com.taobao.ju.android.order.ui;

import android.view.View;

import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class DetailBackClickListener implements View.OnClickListener {
	final OrderDetailActivity owner;

	DetailBackClickListener(OrderDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// 此处有跟踪
		UserTrack.click(v,
				TrackBuilder2.make(UTCtrlParam.ORDERDETAIL_BACK), false);
		this.owner.onBackPressed();
	}
}
