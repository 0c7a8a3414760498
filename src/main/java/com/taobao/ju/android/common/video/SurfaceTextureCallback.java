/*
 * Ties the video view's playback to its TextureView surface. A new texture is wrapped in a Surface
 * and opens the video, a size change may resume playback, and destruction releases the player and
 * surface. Each event is first offered to the view's optional mOnSurfaceTextureListener.
 */
package com.taobao.ju.android.common.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class SurfaceTextureCallback implements TextureView.SurfaceTextureListener {

	final JuVideoView videoView;

	SurfaceTextureCallback(JuVideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		if (videoView.mOnSurfaceTextureListener != null)
			videoView.mOnSurfaceTextureListener.onSurfaceTextureAvailable(surface, width, height);
		videoView.mSurfaceWidth = width;
		videoView.mSurfaceHeight = height;
		// The Surface is stored before openVideo runs on the next line.
		videoView.mSurface = new Surface(surface);
		videoView.openVideo();
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		if (videoView.mOnSurfaceTextureListener != null)
			videoView.mOnSurfaceTextureListener.onSurfaceTextureSizeChanged(surface, width, height);
		videoView.mSurfaceWidth = width;
		videoView.mSurfaceHeight = height;
		boolean isValidState = (videoView.mTargetState == 3);
		// Playback resumes only when a player exists, the target state is 3 and hasValidSize
		// passes; a pending seek position is applied before start.
		if (videoView.mMediaPlayer != null && isValidState && videoView.hasValidSize()) {
			if (videoView.mSeekWhenPrepared != 0) {
				videoView.seekTo(videoView.mSeekWhenPrepared);
			}
			videoView.start();
		}
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// An external listener that returns true keeps the texture, so the player and surface are
		// left untouched.
		if (videoView.mOnSurfaceTextureListener == null || !videoView.mOnSurfaceTextureListener.onSurfaceTextureDestroyed(surface)) {
			videoView.release(true);
			if (videoView.mSurface != null) {
				videoView.mSurface.release();
				videoView.mSurface = null;
			}
		}
		// Returning true lets the TextureView release the SurfaceTexture itself.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {
		if (videoView.mOnSurfaceTextureListener != null)
			videoView.mOnSurfaceTextureListener.onSurfaceTextureUpdated(surface);
	}
}
