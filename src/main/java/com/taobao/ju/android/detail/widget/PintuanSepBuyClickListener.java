/*
 * Handles a tap on the separate-buy button by posting a NewPeopleEvent on the layout's context and
 * then recording the click. The layout's view model and activity are read at click time, and the
 * activity's controller must supply a parameter model, so all of these must be set before the
 * button can be tapped.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;

class PintuanSepBuyClickListener implements View.OnClickListener {
	/**
	 * The layout supplies the context, view model and activity that are read on each click.
	 */
	final PintuanBuyLayout layout;

	PintuanSepBuyClickListener(PintuanBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// The event is posted before the tracking data is built, so it goes out even if building
		// the tracking data throws.
		EventCenter.post(layout.getContext(), new NewPeopleEvent());
		// Tracking adds the group id from the controller's parameter model.
		TrackBuilder2 eb = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SepBuy)
				.add(ParamType.PARAM_ITEM_ID.getName(), layout.mViewModel.itemId)
				.add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo")
				.add(ParamType.PARAM_JU_ID.getName(), layout.mViewModel.juId)
				.add(ParamType.PARAM_MESSAGE.getName(), layout.mActivity.getController().getParameterModel().getGroupId());
		// Tracked against the layout's context rather than the clicked view.
		UserTrack.click(layout.getContext(), eb, true);
	}
}
