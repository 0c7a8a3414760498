/*
 * Connects texture surface events to the video view: each callback first forwards to an optional
 * outer listener, then updates the view's shared surface fields. Availability opens the video, a
 * size change may resume playback, and destruction frees the player and surface.
 */
package com.taobao.ju.android.common.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

/**
 * 说明: 实现 SurfaceTextureListener 接口方法
 */
class SurfaceCallback implements TextureView.SurfaceTextureListener {
    final JuVideoView videoView;

    SurfaceCallback(JuVideoView juVideoView) {
        videoView = juVideoView;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (videoView.mOnSurfaceTextureListener != null) {
            videoView.mOnSurfaceTextureListener.onSurfaceTextureAvailable(surface, width, height);
        }
        videoView.mSurfaceWidth = width;
        videoView.mSurfaceHeight = height;
        // A new Surface wraps the texture each time it appears, and openVideo runs only after
        // width, height and surface are set.
        videoView.mSurface = new Surface(surface);
        videoView.openVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (videoView.mOnSurfaceTextureListener != null) {
            videoView.mOnSurfaceTextureListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
        videoView.mSurfaceWidth = width;
        videoView.mSurfaceHeight = height;
        // 3: playing state
        boolean isValidState = (videoView.mTargetState == 3);
        // Playback resumes only when a player exists, the target state matches and the view
        // reports a valid size; any pending seek is applied before start.
        if (videoView.mMediaPlayer != null && isValidState && videoView.hasValidSize()) {
            if (videoView.mSeekWhenPrepared != 0) {
                videoView.seekTo(videoView.mSeekWhenPrepared);
            }
            videoView.start();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Cleanup runs when there is no outer listener or it returns false; a true result skips
        // the release and leaves mSurface set.
        if (videoView.mOnSurfaceTextureListener == null || !videoView.mOnSurfaceTextureListener.onSurfaceTextureDestroyed(surface)) {
            videoView.release(true);
            if (videoView.mSurface != null) {
                videoView.mSurface.release();
                videoView.mSurface = null;
            }
        }
        // Returning true lets TextureView release the SurfaceTexture after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (videoView.mOnSurfaceTextureListener != null) {
            videoView.mOnSurfaceTextureListener.onSurfaceTextureUpdated(surface);
        }
    }
}
