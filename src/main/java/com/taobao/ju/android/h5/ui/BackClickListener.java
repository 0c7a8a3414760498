/*
 * Click handler for the H5 back button: it first asks the owning action-bar manager to handle back
 * navigation, then reports a click event tagged with the page's URL and title.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class BackClickListener implements View.OnClickListener {
	final WVActionBarManager fragment;

	BackClickListener(WVActionBarManager fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
	    fragment.onBackPressed();
	    // Tracking runs after onBackPressed, so the URL and title logged are whatever
	    // mWindVaneProps holds once back handling has returned.
	    UserTrackHelper.click(v, TrackBuilder2.make(UTCtrlParam.H5_BACK)
                .add(ParamType.PARAM_URL.name, fragment.mWindVaneProps.url)
                .add(ParamType.PARAM_TITLE.name, fragment.mWindVaneProps.title),
                false);
	}

}
