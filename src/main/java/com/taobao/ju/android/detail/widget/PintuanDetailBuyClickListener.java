/*
 * Handles the Pintuan buy tap by sending message code 108 to the handler registered under
 * "detail_handler", then records the buy click with item and ju ids.
 */
package com.taobao.ju.android.detail.widget;

import android.os.Message;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.detail.DetailHandler;
import com.taobao.ju.track.builder.TrackBuilder2;

class PintuanDetailBuyClickListener implements View.OnClickListener {
	final PintuanBuyLayout layout;

	PintuanDetailBuyClickListener(PintuanBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// Message.obtain reuses a pooled message. What code 108 triggers is decided by the
		// receiving handler.
		Message message = Message.obtain();
		message.what = 108;
		DetailHandler.sendMessage("detail_handler", message);
		// mViewModel is read without a null check, so it must be set before this listener can
		// fire.
		TrackBuilder2 eb = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Buy)
				.add(ParamType.PARAM_ITEM_ID.getName(), layout.mViewModel.itemId)
				.add(ParamType.PARAM_JU_ID.getName(), layout.mViewModel.juId);
		UserTrack.click(v, eb, true);
	}
}
