package com.taobao.ju.android.common.video;

import android.media.MediaPlayer;
import android.widget.Toast;

/**
 * Sends player errors to the view's own error listener first. If there is none, or it returns
 * false, a short toast is shown, but only while the view is still attached to a window.
 */
class PlayerErrorListener implements MediaPlayer.OnErrorListener {

	final JuVideoView videoView;

	PlayerErrorListener(JuVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
		videoView.mCurrentState = -1;
		videoView.mTargetState = -1;
		/* If an error handler has been supplied, use it and finish. */
		if (videoView.mOnErrorListener != null) {
			if (videoView.mOnErrorListener.onError(mp, framework_err, impl_err)) {
				return true;
			}
		}

		/* Otherwise, pop up an error dialog so the user knows that
		 * something bad has happened. Only try and pop up the dialog
		 * if we're attached to a window. When we're going away and no
		 * longer have a window, don't bother showing the user an error.
		 */
		
		if (videoView.getWindowToken() != null) {
				Toast.makeText(videoView.getContext(), "无网络，请连接网络后重试!", Toast.LENGTH_SHORT).show();
		}
		// Returning true tells MediaPlayer the error was handled, so its completion listener is
		// not called afterwards.
		return true;
	}
}
