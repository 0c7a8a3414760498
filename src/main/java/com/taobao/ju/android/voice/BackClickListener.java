/*
 * Handles a tap on the outer view group by running the activity's back-press path, then logs a
 * click tagged with status "background".
 */
package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

class BackClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    BackClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity starts its exit animation only on the first back press, so repeated taps
        // still log a click but do not restart the slide.
        activity.onBackPressed();
        UserTrack.click(v,
                ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(
                        ParamType.PARAM_STATUS.getName(), "background"), true);
    }
}
