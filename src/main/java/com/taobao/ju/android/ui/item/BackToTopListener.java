/*
 * Click handler that runs the owning fragment's back policy and then reports the click for
 * analytics.
 */
package com.taobao.ju.android.ui.item;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class BackToTopListener implements View.OnClickListener {
	final BaseJuItemListFragment fragment;
	BackToTopListener(BaseJuItemListFragment fragment) {
		this.fragment = fragment;
	}



	@Override
	public void onClick(View v) {
		fragment.backPolicy();
		// The event is attached to the fragment's back-top image rather than the clicked view v,
		// with title "toTop".
		UserTrack.click(fragment.mBackTopImg, TrackBuilder.make(
				fragment.getActivity(), UTCtrlParam.FLOAT_VIEW_NOT_JUMP)
				.add(ParamType.PARAM_TITLE.getName(), "toTop"), true);
	}
}
