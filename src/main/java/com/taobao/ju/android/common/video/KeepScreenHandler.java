/*
 * Acts only on messages whose what is 1; messages with any other code fall through and are
 * ignored.
 */
package com.taobao.ju.android.common.video;

import android.os.Handler;
import android.os.Message;

/**
 * Switches the video view's keep-screen-on flag from messages.
 */
class KeepScreenHandler extends Handler {

    final JuVideoView videoView;

    KeepScreenHandler(JuVideoView juVideoView) {
        super();
        videoView = juVideoView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A nonzero arg1 keeps the screen on and zero lets it turn off, so arg1 2 also
                // enables it.
                videoView.setKeepScreenOn(msg.arg1 != 0);
                break;
            default:
                break;
        }
    }
}
