/*
 * Click handler for the H5 close button: it asks the owning manager to finish the page, then
 * records a close click carrying the page's URL and title.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class CloseClickListener implements View.OnClickListener {
	final WVActionBarManager fragment;

	CloseClickListener(WVActionBarManager fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		fragment.finish();
		// The click is tracked after finish() returns, using the URL and title still held in
		// mWindVaneProps.
		UserTrackHelper.click(v, TrackBuilder2.make(UTCtrlParam.H5_CLOSE)
	                .add(ParamType.PARAM_URL.name, fragment.mWindVaneProps.url)
	                .add(ParamType.PARAM_TITLE.name, fragment.mWindVaneProps.title),
	                false);
	}

}
