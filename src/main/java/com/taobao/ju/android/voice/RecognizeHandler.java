/*
 * Receives a message whose obj is a URI string, opens that URI through the navigator, logs a
 * recognition-success user-track event, then finishes the activity.
 */
package com.taobao.ju.android.voice;

import android.os.Handler;
import android.os.Message;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class RecognizeHandler extends Handler {

    final VoiceRecognizeActivity activity;

    /**
     * super() binds the handler to the looper of the constructing thread, so it must be built on a
     * thread that has a looper, such as the UI thread.
     */
    RecognizeHandler(VoiceRecognizeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // msg.obj must be a String; any other type throws ClassCastException before tracking or
        // finishing runs.
        JuNavigator.from(activity).toUri((String) msg.obj);
        // UT埋点
        UserTrack.click(
                activity,
                (TrackBuilder2.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.name, "recogsuccess").add(ParamType.PARAM_TITLE.name, activity.mServiceResponse).add(ParamType.PARAM_URL.name, msg.obj)),
                false);
        // Finish runs last, so navigation and tracking both use the live activity.
        activity.finish();
    }

}
