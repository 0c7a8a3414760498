/*
 * Handles a click on the voice screen's background by running the activity's back-press handling,
 * then logging a user-track click on the voice button with status "background".
 */
package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class BackgroundClickListener implements View.OnClickListener {

    final VoiceRecognizeActivity activity;

    BackgroundClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Back handling runs first; the tracking call then uses the clicked view rather than the
        // activity.
        activity.onBackPressed();
        // UT埋点
        UserTrack.click(
                view,
                (TrackBuilder2.make(UTCtrlParam.VOICE_BTN).add(ParamType.PARAM_STATUS.name, "background")),
                true);
    }
}
