/*
 * Turns speech recognition callbacks from the NLS SDK into updates on the shared presenter. Each
 * callback sets the recognized flag and is then dropped if the activity is gone or finishing. On
 * status 0 it reads the "result" field from the JSON output, stores a quoted copy, passes the raw
 * keyword to hudongRequest and records a click event. Statuses 1, 4, 530 and 504 map to presenter
 * voice states, and any other status changes nothing beyond the flag.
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

/**
 * alicloud SDK listener, via callback to get recognized text.
 */
final class RecognizingResultListener extends NlsListener {

    final VoiceRecognizePresenter presenter;

    RecognizingResultListener(VoiceRecognizePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRecognizingResult(int status, RecognizedResult result) {

        // This is set before the activity check, so the flag flips even when the rest of the
        // callback is skipped.
        presenter.isRecognized = true;
        Logger.d(VoiceRecognizePresenter.TAG, "onRecognizingResult: " + status);
        if (presenter.activity == null || presenter.activity.isFinishing()) {
            return;
        }
        switch (status) {
            // success
            case 0:
                try {
                    Logger.d(VoiceRecognizePresenter.TAG, "SUCESS: " + result.asr_out);
                    // Output that is not valid JSON throws here and lands in the catch, which only
                    // logs, so the voice status stays as it was.
                    String keyword = JSON.parseObject(result.asr_out).getString("result");
                    if (!TextUtils.isEmpty(keyword)) {
                        // Wrapped in quotes, so hello is shown as "hello" in RESULT and RESPONSE.
                        presenter.recognizedText = "\"" + keyword + "\"";
                        presenter.hudongRequest(keyword);
                        // The tracking title gets the bare keyword, without the quotes added for
                        // display.
                        UserTrack.click(presenter.activity, ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN)
                                .add(ParamType.PARAM_STATUS.getName(), "recogsuccess_aliyun")
                                .add(ParamType.PARAM_TITLE.getName(), keyword), true);
                    } else {
                        // A missing or empty "result" field is handled like the failure statuses.
                        presenter.updateVoiceStatus(VoiceStatus.UNKNOWN);
                    }
                }
                catch (Exception e) {
                    Logger.e(VoiceRecognizePresenter.TAG, e);
                }
                break;
            case 1:
                presenter.updateVoiceStatus(VoiceStatus.UNKNOWN);
                break;
            case 4:
                presenter.updateVoiceStatus(VoiceStatus.UNKNOWN);
                break;
            case 530:
                // 530 无网络
                presenter.updateVoiceStatus(VoiceStatus.NO_NETWORK);
                break;
            case 504:
                // 录音权限
                presenter.updateVoiceStatus(VoiceStatus.NO_PERMISSION);
                break;
        }
    }

}
