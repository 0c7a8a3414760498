/*
 * Turns press-and-hold on the voice button into start and stop calls on the activity's presenter.
 * Each call is logged and tracked as a VOICE_BTN event with status "touchdown" or "touchup".
 */
package com.taobao.ju.android.voice;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder2;

class VoiceButtonTouchListener implements android.view.View.OnTouchListener {

	final VoiceRecognizeActivity activity;

	VoiceButtonTouchListener(VoiceRecognizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Because this listener returns true, the view's own onTouchEvent would not run. Calling
		// it here keeps the button's pressed state and click handling working.
		v.onTouchEvent(event);

		// Cancel is handled like release, so recognition also stops when the system takes the
		// gesture away, for example when a parent view starts scrolling.
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			activity.mPresenter.stopRecognize();
			Logger.d(VoiceRecognizeActivity.TAG, "ACTION_UP, end recognize......");
			UserTrack
					.click(v,
							TrackBuilder2
									.make(UTCtrlParam.VOICE_BTN)
									.add(ParamType.PARAM_STATUS.name,
											"touchup"), true);
		}

		// Press starts recognition and release or cancel stops it, so audio is recorded only while
		// the button is held. Other actions reach the view but trigger nothing here.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			activity.mPresenter.startRecognize();
			Logger.d(VoiceRecognizeActivity.TAG, "ACTION_DOWN, start recognize......");
			UserTrack
					.click(v,
							TrackBuilder2
									.make(UTCtrlParam.VOICE_BTN)
									.add(ParamType.PARAM_STATUS.name,
											"touchdown"),
							true);
		}

		// Every event is consumed, including ones ignored above, so the view keeps receiving the
		// rest of the gesture through this listener.
		return true;
	}
}
