/*
 * Handles a tap on the buy button of a NotJhsButtonBuyLayout, reading all state (detail info,
 * login listener, view model) from that layout. Items that pass the ItemBadgeUtil.isXRZX check
 * need a login first and then send a new-people request. All other items post a NewPeopleEvent
 * instead.
 */
package com.taobao.ju.android.detail.widget;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.model.newpeople.NewPeopleRequestParams;
import com.taobao.ju.android.detail.request.NewPeopleClient;
import com.taobao.ju.android.detail.util.ItemBadgeUtil;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.detail.sdk.event.misc.NewPeopleEvent;

/******************************
 * 购买按钮（普通详情）
 *****************************/
class NewPeopleClickListener implements View.OnClickListener {
	final NotJhsButtonBuyLayout layout;

	NewPeopleClickListener(NotJhsButtonBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// A logged-out user only gets the login prompt with request code 9533, and no request is
		// sent during this tap.
		if (ItemBadgeUtil.isXRZX(layout.mDetailInfo)) {
			if (!LoginManager
					.hasLogin()) {
				LoginManager.login(layout.mLoginListener, 9533);
			} else {
				// The same inner-class instance goes to the client's constructor and to execute as
				// the callback, so the response is handled with access to this layout's state.
				final NotJhsButtonBuyLayout.MtopResponseListener responseListener = layout.new MtopResponseListener();
				NewPeopleRequestParams requestParams = new NewPeopleRequestParams(
						LoginManager.getUserId(), LoginManager.getNick());
				new NewPeopleClient(responseListener).execute(requestParams,
						responseListener, CommonUtils.getTTID());
			}
		} else {
			// Non-badge items skip login entirely and just post the event on the layout's context.
			EventCenter.post(layout.getContext(), new NewPeopleEvent());
		}
		// The click is tracked on every path when a view model is set, including when only login
		// was prompted.
		if (layout.mViewModel != null) {
			UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_Buy)
					.add(ParamType.PARAM_ITEM_ID.getName(), layout.mViewModel.itemId).add(ParamType.PARAM_JU_ID.getName(), layout.mViewModel.juId), true);
		}
	}
}
