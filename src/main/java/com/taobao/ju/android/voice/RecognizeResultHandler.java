/*
 * Turns a posted message into navigation. It opens the URL in the message, tracks the success with
 * the activity's current service response as the title, and then closes the activity.
 */
package com.taobao.ju.android.voice;

import android.os.Handler;
import android.os.Message;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

final class RecognizeResultHandler extends Handler {

    final VoiceRecognizeActivity activity;

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates it, which
     * decides the thread where handleMessage runs.
     */
    RecognizeResultHandler(VoiceRecognizeActivity activity){
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg){
        // msg.obj must be the action URL String that showPasswordResponse posts.
        JuNavigator.from(this.activity).toUri((String)msg.obj);
        // mServiceResponse is read when the message is handled, not when it is posted, so the
        // tracked title is whatever the activity holds at that moment.
        UserTrack.click(
            this.activity,
            ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.getName(), "recogsuccess")
                .add(ParamType.PARAM_TITLE.getName(), this.activity.mServiceResponse)
                .add(ParamType.PARAM_URL.getName(), msg.obj), false);
        // The activity finishes right after navigating, without the exit animation.
        this.activity.finish();
    }
}
