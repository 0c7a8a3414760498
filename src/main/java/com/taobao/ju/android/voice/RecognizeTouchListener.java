/*
 * Runs push-to-talk voice recognition from touches on a button: pressing asks the activity's
 * presenter to start and lifting or cancelling asks it to stop, logging each change and sending a
 * tracking click tagged touchdown or touchup.
 */
package com.taobao.ju.android.voice;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.param.ClickTrackBuilder;

final class RecognizeTouchListener implements View.OnTouchListener {

    final VoiceRecognizeActivity activity;
    
    RecognizeTouchListener(VoiceRecognizeActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event){
        // The event is forwarded first so the view still shows its own press handling, which
        // returning true would skip.
        v.onTouchEvent(event);
        // UP or CANCEL stops and only DOWN starts recognition. Other actions just reach the view.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL){
            this.activity.mPresenter.stopRecognize();
            Logger.d(VoiceRecognizeActivity.TAG, "ACTION_UP, end recognize......");
            UserTrack.click(v, ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.getName(), "touchup"), true);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            this.activity.mPresenter.startRecognize();
            Logger.d(VoiceRecognizeActivity.TAG, "ACTION_DOWN, start recognize......");
            UserTrack.click(v, ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.getName(), "touchdown"), true);
        }
        // Consuming every event keeps the later MOVE and UP events coming to this listener.
        return true;
    }
}
