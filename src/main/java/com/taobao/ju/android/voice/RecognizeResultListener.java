/*
 * Turns speech recognition callbacks from the NLS client into presenter state. Each callback first
 * sets the presenter's isRecognized flag, which stops the stage listener from showing recording
 * feedback. If the activity is still alive, the status code then picks one of two paths. On
 * success the recognized text is extracted and sent on as a follow-up request. On failure a status
 * is shown on screen.
 */
package com.taobao.ju.android.voice;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.idst.nls.NlsListener;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.voice.VoiceRecognizePresenter.VoiceStatus;
import com.taobao.ju.track.builder.TrackBuilder2;

class RecognizeResultListener extends NlsListener {

	final VoiceRecognizePresenter presenter;

	RecognizeResultListener(VoiceRecognizePresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onRecognizingResult(int status, RecognizedResult result) {
		// This is set before the activity check, so a result arriving after the screen closes
		// still marks recognition as done.
		presenter.isRecognized = true;
		Logger.d(VoiceRecognizePresenter.TAG, "onRecognizingResult: " + status);

		if (presenter.activity == null || presenter.activity.isFinishing()) {
			return;
		}

		switch (status) {
		case 0: {
			try {
				Logger.d(VoiceRecognizePresenter.TAG, "SUCESS: " + result.asr_out);
				// asr_out holds JSON whose "result" field is the recognized text. A missing or
				// malformed asr_out throws here, and the catch below only logs it, leaving the
				// on-screen status unchanged.
				String voiceStr = JSON.parseObject(result.asr_out).getString("result");
				if (!TextUtils.isEmpty(voiceStr)) {
					// The displayed text is wrapped in quotes, so hello becomes "hello". The
					// request receives the unquoted text.
					presenter.recognizedText = "\"" + voiceStr + "\"";
					presenter.hudongRequest(voiceStr);
					UserTrack
							.click(presenter.activity,
									TrackBuilder2
											.make(UTCtrlParam.VOICE_BTN)
											.add(ParamType.PARAM_STATUS.name,
													"recogsuccess_aliyun")
											.add(ParamType.PARAM_TITLE.name, voiceStr)
									, true);
				} else {
					presenter.updateVoiceStatus(VoiceStatus.UNKNOWN); // 识别失败
				}
			} catch (Exception e) {
				Logger.e(VoiceRecognizePresenter.TAG, e);
			}
			break;
		}
		// Statuses 1 and 4 show UNKNOWN, 504 shows NO_PERMISSION and 530 shows NO_NETWORK. Other
		// statuses are ignored.
		case 1: {
			presenter.updateVoiceStatus(VoiceStatus.UNKNOWN); // 识别失败
			break;
		}

		case 4: {
			presenter.updateVoiceStatus(VoiceStatus.UNKNOWN); // 识别失败
			break;
		}
		case 504: {
			presenter.updateVoiceStatus(VoiceStatus.NO_PERMISSION); // 没有权限
			break;
		}

		case 530:{
			presenter.updateVoiceStatus(VoiceStatus.NO_NETWORK); // 无网络
			break;
		}

		default: {
			break;
		}

		}
	}
}
