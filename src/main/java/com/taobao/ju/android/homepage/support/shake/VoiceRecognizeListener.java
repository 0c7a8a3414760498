/*
 * Turns the callbacks of a voice-recognition network request into a success or failure report on
 * the voice-recognition provider held by the ShakeHelper. A response whose data carries a
 * non-empty action URL reports that action. Every other outcome, including onException and
 * onError, goes through setOtherFail. The provider is called only while shakeHelper.isActive() is
 * true, so results that arrive after that are only logged and tracked.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.text.TextUtils;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.hudong.Response;
import com.taobao.ju.android.common.usertrack.UserTrackHelper;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.homepage.injectproviders.IVoiceRecognizeProvider;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.log.JuLog;
import com.taobao.ju.track.param.ClickParamBuilder;
import com.taobao.ju.track.param.ExtParamBuilder;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class VoiceRecognizeListener implements INetListener {

	/**
	 * Shared with the ShakeHelper; it supplies both the active flag and the injected provider that
	 * receives the result.
	 */
	final ShakeHelper shakeHelper;

	VoiceRecognizeListener(ShakeHelper ShakeHelper) {
		this.shakeHelper = ShakeHelper;
	}

	@Override
	public void onUIBefore(int requestId, Object paramObject)
			throws GenericException {

		JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onUIBefore");
	}

	@Override
	public void onException(int requestId, Object paramObject,
			GenericException e) {
		JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onException e = "+e.getMessage());
		setOtherFail();

	}

	@Override
	public void onSuccess(int requestId, MtopResponse response,
			BaseOutDo baseOutDo, Object paramObject) throws GenericException {
		JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onSuccess response = "+response.toString());
		// The cast assumes the payload is a HudongData; if the data is null, the method skips
		// tracking and falls through to the failure report.
		Response.HudongData data = (Response.HudongData) baseOutDo.getData();
		boolean suc = false;
		if (data != null) {

			String actionName = data.getActionName();
			String actionUrl = data.getActionUrl();

			JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onSuccess msg = "+data.message);

			// suc becomes true only when the helper is active and the URL is non-empty. For
			// example, an active helper with an empty URL leaves suc false, so setOtherFail runs.
			if (shakeHelper.isActive()) {
				if (!TextUtils.isEmpty(actionUrl)) {
					((IVoiceRecognizeProvider) shakeHelper.injectProvider.get()).setSuccess(actionName, actionUrl);
					suc = true;
				}
			}

			// The tracked status comes from isRecognizeSuccess, not from suc, and an empty URL is
			// recorded as "unknown".
			UserTrackHelper.ext(
					ExtParamBuilder.make(UTCtrlParam.VOICE_REC_STATUS)
							.add(ParamType.PARAM_STATUS.getName(),data.isRecognizeSuccess()?"success":"fail")
							.add(ParamType.PARAM_URL.getName(), TextUtils.isEmpty(actionUrl) ? "unknown" : actionUrl));
			// The tag is null when the response has no model.
			UserTrackHelper.click(
					ClickParamBuilder.make(UTCtrlParam.JRT_BTN_SHAKE)
							.add(ParamType.PARAM_TAG.getName(), data.model == null ? null : data.model.id)
							.add(ParamType.PARAM_URL.getName(), actionUrl)
			);
		}

		if (!suc) {
			JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onSuccess no data");
			setOtherFail();
		}

	}

	@Override
	public void onError(int requestId, MtopResponse response,
			Object paramObject) throws GenericException {
		JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onError");
		setOtherFail();
	}

	@Override
	public void onUITaskEnd(int requestId, Object paramObject)
			throws GenericException {

		JuLog.i("ShakeHelper", "INotifyUI getHudongUrlByVoice onUITaskEnd");
	}

	/**
	 * Does nothing when the helper is inactive, so late failures never reach the provider.
	 */
	public void setOtherFail() {
		if (shakeHelper.isActive()) {
			((IVoiceRecognizeProvider) shakeHelper.injectProvider.get()).setFailOther();
		}
	}

}
