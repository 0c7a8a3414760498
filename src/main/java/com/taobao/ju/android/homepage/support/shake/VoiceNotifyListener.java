/*
 * Turns voice-recognizer callbacks into updates of the owner's shake state view. The record and
 * recognize callbacks change the prompt text, and recognized text is forwarded to the owner for a
 * server check. onSuccess stores the URL, shows the name and schedules an auto-jump after 3000 ms.
 * The failure paths show a message and, except when onFailOther has no fallback to show, ask the
 * owner to finish after 3500 ms. onFinish dismisses the view. Each view access is null-checked,
 * because the owner may return no view.
 */
package com.taobao.ju.android.homepage.support.shake;

import android.os.Handler;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.shake.ShakeStateView;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.homepage.HomepageResources.StringRes;
import com.taobao.ju.android.homepage.injectproviders.IVoiceRecognizeProvider;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.param.TrackBuilder;

class VoiceNotifyListener implements IVoiceRecognizeProvider.INotifyUI {

    final ShakeHelper mOwner;

    VoiceNotifyListener(final ShakeHelper owner) {
        mOwner = owner;
    }

    @Override
    public void startRecord() {
        Logger.i("ShakeHelper", "INotifyUI startRecord ");
        ShakeStateView shakeStateView = mOwner.getStateView();
        if (shakeStateView != null) {
            shakeStateView.setText(
                    shakeStateView.getResources().getString(
                            StringRes.jhs_home_shake_record_voice), false);
            // Clearing the click listener drops whatever handler a previous result installed, so a
            // tap during recording does nothing.
            shakeStateView.setOnClickListener(null);
            shakeStateView.onShow();
        }
    }

    @Override
    public void startRecognize() {
        Logger.i("ShakeHelper", "INotifyUI startRecognize ");
        ShakeStateView shakeStateView = mOwner.getStateView();
        if (shakeStateView != null) {
            shakeStateView.setText(
                    shakeStateView.getResources().getString(
                            StringRes.jhs_home_shake_recognize_voice), false);
        }

    }

    @Override
    public void checkVoiceByServer(final String recognizeVoice) {
        Logger.i("ShakeHelper", "INotifyUI checkVoiceByServer ");
        Logger.i("ShakeHelper", recognizeVoice);
        mOwner.getHudongUrlByVoice(recognizeVoice);
    }

    @Override
    public void onSuccess(final String name, final String url) {
        Logger.i("ShakeHelper", "INotifyUI onSuccess name = " + name + " url = " + url);
        // The URL is saved on the owner even when there is no state view; only the text and the
        // click handler depend on the view.
        mOwner.mSuccessUrl = url;
        ShakeStateView shakeStateView = mOwner.getStateView();
        if (shakeStateView != null) {

            shakeStateView.setText(name, true);
            shakeStateView.clearBreath();
            // A tap runs the auto-jump at once; the delayed post below does the same after 3000 ms
            // unless a suspend removes it.
            shakeStateView.setOnClickListener(new StateViewClickListener(this));
        }
        if (mOwner.checkVoiceRecognizeValid()) {
            final Handler handler = mOwner.mVoiceRecognize.get().getVrmHandler();
            if (handler != null) {
                // No jump is scheduled if the recognizer is invalid or has no handler, which
                // leaves the tap as the only way to jump.
                handler.postDelayed(mOwner.mAutoJumpUrl, 3000);
            }
        }

    }

    @Override
    public void onFail() {
        Logger.i("ShakeHelper", "INotifyUI onFail ");
        ShakeStateView shakeStateView = mOwner.getStateView();
        // The breathing effect is cleared before any branch, so every failure kind stops it.
        if (shakeStateView != null) {
            shakeStateView.clearBreath();
        }
        // Causes are checked in order: network, then microphone permission, then a generic
        // no-activity message. Each branch asks the owner to finish after 3500 ms.
        if (mOwner.checkNetFail()) {
            Logger.i("ShakeHelper", "INotifyUI onFail net");
            if (shakeStateView != null) {
                shakeStateView
                        .setText(shakeStateView.getResources().getString(StringRes.jhs_home_shake_no_net),
                                false);
                // This still replaces the previous handler, so a stale success or misc handler
                // cannot fire on tap.
                shakeStateView.setOnClickListener(new NoNetClickListener(this));
            }
            UserTrack.ext(TrackBuilder.make(UTCtrlParam.VOICE_REC_STATUS).add(
                    ParamType.PARAM_STATUS.name, "network error"));
            mOwner.delayFinish(3500);
        } else if (mOwner.checkVoiceRecognizeValid() && mOwner.mVoiceRecognize.get().checkPermissionFail()) {
            Logger.i("ShakeHelper", "INotifyUI onFail Permission");
            if (shakeStateView != null) {
                shakeStateView.setText(
                        shakeStateView.getResources().getString(StringRes.jhs_home_shake_no_record_permission),
                        true);

                shakeStateView
                        .setOnClickListener(new PermissionClickListener(this));
            }
            UserTrack.ext(TrackBuilder.make(UTCtrlParam.VOICE_REC_STATUS).add(
                    ParamType.PARAM_STATUS.name, "microphone off"));
            mOwner.delayFinish(3500);
        } else {
            if (shakeStateView != null) {
                shakeStateView.setText(
                        shakeStateView.getResources().getString(StringRes.jhs_home_shake_no_active),
                        false);
            }
            mOwner.delayFinish(3500);
        }
    }

    @Override
    public void onFailOther() {
        Logger.i("ShakeHelper", "INotifyUI onFailOther ");
        boolean hasData = false;
        // The fallback activity is shown only when a misc URL is present and a state view exists;
        // hasData records that both held.
        if (!TextUtils.isEmpty(mOwner.mMiscShakeUrl)) {
            Logger.i("ShakeHelper",
                    "INotifyUI Other Active name = " + mOwner.mMiscShakeName + " url = "
                            + mOwner.mMiscShakeUrl);
            ShakeStateView shakeStateView = mOwner.getStateView();
            if (shakeStateView != null) {
                hasData = true;
                shakeStateView.setText(mOwner.mMiscShakeName, true);
                shakeStateView.clearBreath();
                shakeStateView.setOnClickListener(new MiscUrlClickListener(this));
                UserTrack.ext(TrackBuilder.make(UTCtrlParam.VOICE_REC_STATUS)
                        .add(ParamType.PARAM_STATUS.name, "misdata active")
                        .add(ParamType.PARAM_URL.name,
                                mOwner.mMiscShakeUrl));
                // Finishing is scheduled only on this path; otherwise setFail is called below
                // instead.
                mOwner.delayFinish(3500);

            }
        }
        // With no fallback shown, setFail is called if the recognizer is valid; if it is not,
        // nothing further happens here.
        if (!hasData) {
            Logger.i("ShakeHelper", "INotifyUI Other Active return fail");
            if (mOwner.checkVoiceRecognizeValid()) {
                mOwner.mVoiceRecognize.get().setFail();
            }
        }

    }

    @Override
    public void onFinish() {
        Logger.i("ShakeHelper", "INotifyUI onFinish ");
        ShakeStateView shakeStateView = mOwner.getStateView();
        if (shakeStateView != null) {
            // onDismiss is the counterpart of the onShow called in startRecord.
            shakeStateView.onDismiss();
        }
    }

}
