package com.taobao.ju.android.voice;

import com.alibaba.idst.nls.NlsClient;
import com.alibaba.idst.nls.StageListener;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.voice.VoiceRecognizePresenter.VoiceStatus;

import java.util.Random;

/**
 * stage listener for asr.
 * 
 */
class VoiceStageListener extends StageListener {

	final VoiceRecognizePresenter presenter;

	/*　Callback when SDK is starting to recognize */
	@Override
	public void onStartRecognizing(NlsClient client) {
		Logger.d(VoiceRecognizePresenter.TAG, new Object[] { "onStartRecognizing..." });
	}

	/* Callback when SDK has stopped to recognize */
	@Override
	public void onStopRecognizing(NlsClient client) {
		Logger.d(VoiceRecognizePresenter.TAG, new Object[] { "onStopRecognizing..." });
	}

	/* Callback when SDK starts to monitor audio */
	@Override
	public void onStartRecording(NlsClient client) {
		Logger.d(VoiceRecognizePresenter.TAG, new Object[] { "onStartRecording..." });
	}

	/* Callback when SDK stops to monitor audio */
	@Override
	public void onStopRecording(NlsClient client) {
		Logger.d(VoiceRecognizePresenter.TAG, new Object[] { "onStopRecording..." });
		// Recording ended without a result, so the ripple is reset and the recognizing spinner is
		// shown. updateVoiceStatus checks isActive itself.
		if (!presenter.isRecognized) {// 没有收到识别结果
			if (presenter.isActive()) {
				presenter.showRipple(0);
			}
			presenter.updateVoiceStatus(VoiceStatus.RECOGNIZING);
		}
	}

	/* Callback of current audio */
	@Override
	public void onVoiceVolume(int volume) {
		Logger.d(VoiceRecognizePresenter.TAG, new Object[] { "onVoiceVolume: " + volume });
		if (!presenter.isRecognized) {
			// A volume below 40 is replaced by a random value from 0 to 49, so the ripple keeps
			// moving during quiet speech.
			if (volume < 40) {
				volume = new Random().nextInt(50);
			}
					
			// Level is volume divided by 5, so 73 gives 14 and the random range gives 0 to 9.
			int level = volume / 5;
			if(presenter.activity != null&&(!presenter.activity.isFinishing())){
				presenter.showRipple(level);
			}
		}
	}

	VoiceStageListener(VoiceRecognizePresenter voiceRecognizePresenter) {
		this.presenter = voiceRecognizePresenter;
	}

}
