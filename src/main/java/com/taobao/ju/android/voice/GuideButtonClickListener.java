/*
 * Handles a tap on a guide button of the voice recognition screen: it opens the URI given at
 * construction through JuNavigator, then records a VOICE_BTN click with status "guide" plus the
 * button's title and URI.
 */
package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class GuideButtonClickListener implements View.OnClickListener {

	final VoiceRecognizeActivity activity;

	final String uri;
	final String title;

	/**
	 * The same uri and title pair drives both the navigation and the tracked parameters, so both
	 * must describe the same target.
	 */
	GuideButtonClickListener(VoiceRecognizeActivity activity, String uri,
			String title) {
		this.activity = activity;
		this.uri = uri;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		JuNavigator.from(activity).toUri(uri);
		UserTrack
				.click(v,
						TrackBuilder2
								.make(UTCtrlParam.VOICE_BTN)
								.add(ParamType.PARAM_STATUS.name, "guide")
								.add(ParamType.PARAM_TITLE.name, title)
								.add(ParamType.PARAM_URL.name, uri)
						, false);
	}
}
