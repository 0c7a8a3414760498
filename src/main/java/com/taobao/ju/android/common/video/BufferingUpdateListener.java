/*
 * Forwards media player buffering progress into the owning JuVideoView by storing the reported
 * percentage in its mBufferPercentage field.
 */
package com.taobao.ju.android.common.video;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

	final JuVideoView videoView;

	BufferingUpdateListener(JuVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		videoView.mBufferPercentage = percent;
	}
}
