/*
 * Reloads the owning tab fragment's web view on each click, then logs a refresh click event.
 */
package com.taobao.ju.android.h5.fragment;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class TabRefreshClickListener implements View.OnClickListener {

	final JuTabWebViewFragment fragment;

	TabRefreshClickListener(JuTabWebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.webView.reload();
		// The logged URL and title come from the fragment's props, read at click time.
		UserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_REFRESH)
				.add(ParamType.PARAM_URL.getName(), fragment.wvProps.url)
				.add(ParamType.PARAM_TITLE.getName(), fragment.wvProps.title), true);
	}
}
