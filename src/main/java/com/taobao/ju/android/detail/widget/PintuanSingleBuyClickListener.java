/*
 * Handles a tap on the single-buy button by clearing the activity's pintuan item, posting a
 * NewPeopleEvent and recording the click.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;

class PintuanSingleBuyClickListener implements View.OnClickListener {
	final PintuanBuyLayout layout;

	PintuanSingleBuyClickListener(PintuanBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		//开始单买跳正常详情
		layout.mActivity.setPintuanItem(null);
		// The pintuan item is already cleared on the activity when this event is posted.
		EventCenter.post(layout.getContext(), new NewPeopleEvent());
		// The click is tracked with item type "juDuoDuo" alongside the item and ju ids.
		TrackBuilder2 eb = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SingleBuy)
				.add(ParamType.PARAM_ITEM_ID.getName(), layout.mViewModel.itemId)
				.add(ParamType.PARAM_JU_ID.getName(), layout.mViewModel.juId)
				.add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo");
		// Unlike the separate-buy listener, this one tracks against the clicked view and sends no
		// group id.
		UserTrack.click(v, eb, true);
	}
}
