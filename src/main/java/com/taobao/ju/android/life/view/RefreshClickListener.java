/*
 * Handles a refresh tap: reloads the fragment's web view, then records a click on the tapped view
 * carrying the page URL and title read from the fragment's wvProps.
 */
package com.taobao.ju.android.life.view;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.verify.Verifier;

/**
 * 刷新按钮
 */
class RefreshClickListener implements View.OnClickListener {
	final JuLifeTabWebViewFragment fragment;

	RefreshClickListener(JuLifeTabWebViewFragment fragment) {
		this.fragment = fragment;
		// Never true; only keeps a reference to Verifier.
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void onClick(View v) {
		fragment.webView.reload();
		// The event is tagged H5_REFRESH, with URL and title added under the names ParamType
		// defines.
		TrackFacade.click(
				v,
				TrackBuilder2.make(UTCtrlParam.H5_REFRESH)
						.add(ParamType.PARAM_URL.getName(),
								fragment.wvProps.url)
						.add(ParamType.PARAM_TITLE.getName(),
								fragment.wvProps.title));
	}
}
