/*
 * Handles the delayed result message on the thread that created it, which is the main thread in
 * onCreate. It opens the action URL in msg.obj, logs a "recogsuccess" click with the response tips
 * as title, then finishes the activity.
 */
package com.taobao.ju.android.voice;

import android.os.Handler;
import android.os.Message;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

class ResultHandler extends Handler {
    final VoiceRecognizeActivity activity;

    ResultHandler(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a String; showPasswordResponse puts the model's actionUrl there after
        // checking it is not empty.
        JuNavigator.from(activity).toUri((String) msg.obj);
        UserTrack.click(
                activity,
                ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.getName(), "recogsuccess").
                add(ParamType.PARAM_TITLE.getName(), activity.mServiceResponse).
                add(ParamType.PARAM_URL.getName(), msg.obj)
                , false);
        // Finishing directly skips the slide-down exit animation that back and close use.
        activity.finish();
    }
}
