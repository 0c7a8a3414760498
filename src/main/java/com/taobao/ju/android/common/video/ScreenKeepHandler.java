/*
 * Sets the video view's keep-screen-on flag when a code-1 message arrives on this handler; any
 * other code is ignored.
 */
package com.taobao.ju.android.common.video;

import android.os.Handler;
import android.os.Message;

class ScreenKeepHandler extends Handler {

	final JuVideoView videoView;

	ScreenKeepHandler(JuVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			// A nonzero arg1 turns the flag on and zero turns it off.
			videoView.setKeepScreenOn(msg.arg1 != 0);
			break;
		}
		default:
			break;
		}
	}
}
