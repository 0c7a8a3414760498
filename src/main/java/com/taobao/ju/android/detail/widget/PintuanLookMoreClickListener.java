/*
 * Opens a "look more" page from a PintuanBuyLayout. The URL comes from the view model's price
 * info, with a fixed fallback address. It is tagged with the spm of a tracking builder, opened
 * from the layout's activity, and the click is recorded afterwards.
 */
package com.taobao.ju.android.detail.widget;

import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.ju.track.spm.SpmUtil;

/******************************
 * 看看更多
 *****************************/
class PintuanLookMoreClickListener implements View.OnClickListener {
	final PintuanBuyLayout layout;

	PintuanLookMoreClickListener(PintuanBuyLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		// The fallback is used when mViewModel, priceInfo or lookMoreUrl is null, or when
		// lookMoreUrl is empty.
		String url = null;
		if (layout.mViewModel != null && layout.mViewModel.priceInfo != null
				&& !TextUtils.isEmpty(layout.mViewModel.priceInfo.lookMoreUrl)) {
			url = layout.mViewModel.priceInfo.lookMoreUrl;
		} else {
			url = "https://promo.example/act/o/sjptsff";
		}
		TrackBuilder2 eb = TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_SepMore);
		// A null view model is tolerated here: the ids are simply left out of the tracking
		// parameters.
		if (layout.mViewModel != null) {
			eb.add(ParamType.PARAM_ITEM_ID.getName(), layout.mViewModel.itemId)
					.add(ParamType.PARAM_JU_ID.getName(), layout.mViewModel.juId);
		}
		eb.add(ParamType.PARAM_TITLE.getName(), "juDuoDuo");
		// The spm is added before navigation, so the opened page carries the same spm as the click
		// record sent on the next lines.
		url = SpmUtil.addSpm(url, eb.getSpm());
		JuNavigator.from(layout.mActivity).toUri(url);
		UserTrack.click(v, eb, false);
	}
}
