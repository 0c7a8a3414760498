/*
 * Toggles the remind/collect state of a PintuanBuyLayout, using the layout's go-next tag to choose
 * the direction. Each branch posts a SetRemindEvent whose CollectState carries the layout's
 * collect callback, so a state change comes back through that callback. Each branch that posts
 * also records a tracked click.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.detail.model.CollectState;
import com.taobao.ju.android.detail.event.SetRemindEvent;
import com.taobao.ju.android.sdk.util.ToastUtil;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.android.trade.event.EventCenter;

class PintuanCollectClickListener implements View.OnClickListener {
	final PintuanBuyLayout layout;

	PintuanCollectClickListener(PintuanBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// The tag must be a non-null Boolean, because unboxing a null tag throws.
		boolean isGoCollect = (Boolean) layout.getGoNextTag();
		// When true, the event is posted with status true and tracked with action "off", and no
		// login check is made on this path.
		if (isGoCollect) {
			CollectState state = new CollectState();
			state.collectCallback = layout.mCollectCallback;
			state.status = true;
			EventCenter.getInstance(layout.getContext()).postEvent(new SetRemindEvent(state));
			TrackBuilder2 eb = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Collect)
					.add(ParamType.PARAM_ITEM_ID.getName(), layout.mViewModel.itemId)
					.add(ParamType.PARAM_JU_ID.getName(), layout.mViewModel.juId)
					.add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo").add(ParamType.PARAM_ACTION.getName(), "off");
			UserTrack.click(v, eb, true);
		} else {
			// Setting status false, tracked as "on", requires login. A logged-out user gets a
			// toast and the login prompt with code 9530, and no event is posted.
			if (!LoginManager.hasLogin()) {
				ToastUtil.showShortToast(v.getContext(), "要先登录哦");
				LoginManager.login(layout.mLoginListener, 9530);
			} else {
				CollectState state = new CollectState();
				state.collectCallback = layout.mCollectCallback;
				state.status = false;
				EventCenter.getInstance(layout.getContext()).postEvent(new SetRemindEvent(state));
				TrackBuilder2 eb = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Collect)
						.add(ParamType.PARAM_ITEM_ID.getName(), layout.mViewModel.itemId)
						.add(ParamType.PARAM_JU_ID.getName(), layout.mViewModel.juId)
						.add(ParamType.PARAM_ITEM_TYPE.getName(), "juDuoDuo").add(ParamType.PARAM_ACTION.getName(), "on");
				UserTrack.click(v, eb, true);
			}
		}
	}
}
