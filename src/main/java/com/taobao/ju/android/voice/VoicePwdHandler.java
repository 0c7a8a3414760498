/*
 * Advances the password carousel each time a message arrives. It moves to the next entry, wrapping
 * at the end, animates that entry in, and schedules the next message TIME_INTERVAL ms later.
 */
package com.taobao.ju.android.voice;

import android.os.Handler;
import android.os.Message;

class VoicePwdHandler extends Handler {
    final VoicePwdLayout layout;

    VoicePwdHandler(VoicePwdLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        layout.mCurrentIndex = (layout.mCurrentIndex + 1)
                % layout.pwdList.size();
        layout.showNext();
        layout.handler.sendEmptyMessageDelayed(0, VoicePwdLayout.TIME_INTERVAL);
    }
}
