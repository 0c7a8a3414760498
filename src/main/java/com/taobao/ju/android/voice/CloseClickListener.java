/*
 * Handles the close button: it cancels any pending result navigation, slides the container down
 * (which finishes the activity when done) and logs a "close" click.
 */
package com.taobao.ju.android.voice;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.ClickTrackBuilder;

class CloseClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    CloseClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Removing message 0 stops a queued recognition result from opening its URL after the user
        // has closed the screen; the handler is null after onDestroy.
        if (activity.mHandler != null) {
            activity.mHandler.removeMessages(0);
        }
        activity.containerMoveDown();
        UserTrack.click(v,
                ClickTrackBuilder.make(UTCtrlParam.VOICE_BTN).add(
                        ParamType.PARAM_STATUS.getName(), "close"), true);
    }
}
