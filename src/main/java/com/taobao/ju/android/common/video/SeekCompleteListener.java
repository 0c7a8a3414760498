/*
 * Relays the media player's seek-complete event to the video view's mOnSeekCompleteListener, and
 * does nothing when none is set.
 */
package com.taobao.ju.android.common.video;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {

	final JuVideoView videoView;

	SeekCompleteListener(JuVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		if (videoView.mOnSeekCompleteListener != null) {
			videoView.mOnSeekCompleteListener.onSeekComplete(mp);
		}
	}
}
