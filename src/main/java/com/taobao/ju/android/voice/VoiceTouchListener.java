/*
 * Turns presses on the voice button into recognition sessions. A press starts recognition through
 * the activity's presenter, and a release or cancelled gesture stops it. Each edge records a
 * tracking click with status "touchdown" or "touchup". The event is also passed to the view
 * itself, and the listener always reports it as consumed.
 */
package com.taobao.ju.android.voice;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.param.ClickTrackBuilder;

/**
 * Touch listener for voice recognizer btn.
 */
class VoiceTouchListener implements View.OnTouchListener {

    final VoiceRecognizeActivity activity;

    VoiceTouchListener(final VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The view's own handling runs first, because returning true below would otherwise skip
        // it, for example for pressed-state visuals.
        view.onTouchEvent(motionEvent);
        // Releasing the button, or a cancelled gesture, stops recording. A tracking click with
        // status "touchup" pairs with the "touchdown" one below.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.activity.mPresenter.stopRecognize();
            Logger.d(VoiceRecognizeActivity.TAG, new Object[]{"ACTION_UP, end recognize......"});
            UserTrack.click(view,
                    ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.getName(), "touchup"),
                    true);
        }
        // DOWN is exclusive with UP and CANCEL, so an event triggers at most one of the two
        // branches.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.mPresenter.startRecognize();
            Logger.d(VoiceRecognizeActivity.TAG, new Object[]{"ACTION_DOWN, start recognize......"});
            UserTrack.click(view,
                    ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.getName(), "touchdown"),
                    true);
        }
        // Consuming every event keeps this view receiving the gesture until UP or CANCEL, which is
        // what stops recording.
        return true;
    }

}
