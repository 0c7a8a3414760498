/*
 * Reacts to recording lifecycle events from the NLS client to drive the voice screen's ripple
 * animation and status. Start and stop of recognition and start of recording are only logged.
 * Stopping recording switches the screen to RECOGNIZING. Volume updates become ripple levels until
 * a result sets the presenter's isRecognized flag.
 */
package com.taobao.ju.android.voice;

import com.alibaba.idst.nls.NlsClient;
import com.alibaba.idst.nls.StageListener;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.voice.VoiceRecognizePresenter.VoiceStatus;

import java.util.Random;

class RecognizeStageListener extends StageListener {

	final VoiceRecognizePresenter presenter;

	RecognizeStageListener(VoiceRecognizePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onStartRecognizing(NlsClient client) {
		Logger.d(VoiceRecognizePresenter.TAG, "onStartRecognizing...");
	}

	@Override
	public void onStopRecognizing(NlsClient client) {
		Logger.d(VoiceRecognizePresenter.TAG, "onStopRecognizing...");
	}

	@Override
	public void onStartRecording(NlsClient client) {
		Logger.d(VoiceRecognizePresenter.TAG, "onStartRecording...");
	}

	@Override
	public void onStopRecording(NlsClient client) {
		Logger.d(VoiceRecognizePresenter.TAG, "onStopRecording...");

		// This runs only when no result has arrived yet, so a result that came first is not
		// overwritten by the RECOGNIZING state.
		if (!presenter.isRecognized) {
			if (presenter.isActive()) {
				// Level 0 resets the ripple before the recognizing state appears. This is skipped
				// while the presenter is not active.
				presenter.showRipple(0);
			}
			presenter.updateVoiceStatus(VoiceStatus.RECOGNIZING); // 正在识别
		}
	}

	@Override
	public void onVoiceVolume(int volume) {
		Logger.d(VoiceRecognizePresenter.TAG, "onVoiceVolume: " + volume);

		if (presenter.isRecognized) // 已有识别结果，不再显示；
			return;

		int tempVolume = volume;

		// Volumes below 40 are replaced by a random value from 0 to 49, which keeps the ripple
		// moving during quiet input.
		if (volume < 40) {
			tempVolume = new Random().nextInt(50);

		}

		// Integer division gives the ripple level: 37 becomes 7, 49 becomes 9 and 100 becomes 20.
		tempVolume = tempVolume / 5;

		if (presenter.activity == null || presenter.activity.isFinishing()) {
			return;
		}
		presenter.showRipple(tempVolume);
	}
}
