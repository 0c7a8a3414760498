/*
 * Turns recognition callbacks from the NLS client into presenter state. Each callback first marks
 * the presenter as recognized. Then, only while the activity is alive, it maps the status code to
 * a VoiceStatus. On status 0 it reads the "result" field of the JSON asr_out payload, stores it in
 * quotes as recognizedText, sends it to hudongRequest and records a tracking click. The
 * presenter's constructor creates this listener and hands it to the client.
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
import com.taobao.ju.track.param.ClickTrackBuilder;

class NlsResultListener extends NlsListener {

    final VoiceRecognizePresenter presenter;

    @Override
    public void onRecognizingResult(int status, RecognizedResult result) {
        // This is set before the activity check, so even after the screen closes,
        // VoiceStageListener stops animating the ripple and skips the RECOGNIZING switch for this
        // session.
        presenter.isRecognized = true;
        Logger.d(VoiceRecognizePresenter.TAG, new Object[] {"onRecognizingResult: " + status});
        if (presenter.activity != null && !presenter.activity.isFinishing()) {
            // Status codes not listed here leave the screen unchanged.
            switch (status) {
                case 4:
                    presenter.updateVoiceStatus(VoiceStatus.UNKNOWN);
                    break;
                case 1:
                    presenter.updateVoiceStatus(VoiceStatus.UNKNOWN);
                    break;
                case 530:
                    presenter.updateVoiceStatus(VoiceStatus.NO_NETWORK);
                    break;
                case 0:
                    try {
                        Logger.d(VoiceRecognizePresenter.TAG, new Object[] {"SUCESS: " + result.asr_out});
                        // A payload without a "result" field gives empty text and UNKNOWN below. A
                        // payload that fails to parse throws, is only logged, and leaves the
                        // current status on screen.
                        String text = JSON.parseObject(result.asr_out).getString("result");
                        if (!TextUtils.isEmpty(text)) {
                            // For a recognized text of hello, recognizedText becomes "hello" with
                            // quotes, which showResultStatus and showResponseStatus later display.
                            presenter.recognizedText = "\"" + text + "\"";
                            presenter.hudongRequest(text);
                            UserTrack.click(presenter.activity,
                                    ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN)
                                            .add(ParamType.PARAM_STATUS.getName(), "recogsuccess_aliyun")
                                            .add(ParamType.PARAM_TITLE.getName(), text), true);
                        } else {
                            presenter.updateVoiceStatus(VoiceStatus.UNKNOWN);
                        }
                    } catch (Exception e) {
                        Logger.e(VoiceRecognizePresenter.TAG, new Object[] {e});
                    }
                    break;
                case 504:
                    presenter.updateVoiceStatus(VoiceStatus.NO_PERMISSION);
                    break;
            }
        }
    }


    NlsResultListener(VoiceRecognizePresenter voiceRecognizePresenter) {
        this.presenter = voiceRecognizePresenter;
    }
}
