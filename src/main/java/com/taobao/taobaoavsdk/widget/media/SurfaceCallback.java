/*
 * Keeps a TaoLiveVideoView's surface holder in step with its current render view, and logs and
 * ignores callbacks from any other render view. On creation or change, the holder is stored and,
 * if a player exists, bound to it. When the view targets playing but the player is not playing,
 * the pending seek position is applied and playback started. Destruction releases the stored
 * holder's surface, clears it and notifies the view's surface listener, as creation also does.
 */
package com.taobao.taobaoavsdk.widget.media;

import android.support.annotation.NonNull;

class SurfaceCallback implements IRenderView.IRenderCallback {
    final TaoLiveVideoView videoView;

    SurfaceCallback(TaoLiveVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onSurfaceChanged(@NonNull IRenderView.ISurfaceHolder mSurfaceHolder, int format, int w, int h) {
        // Render views are compared by reference, so a holder from a replaced render view never
        // overwrites the current one.
        if (mSurfaceHolder.getRenderView() != videoView.mRenderView) {
            if (videoView.mLogAdapter != null) {
                videoView.mLogAdapter.onLoge("AVSDK", "onSurfaceChanged: unmatched render callback\n");
            }
            return;
        }

        videoView.mSurfaceHolder = mSurfaceHolder;
        if (videoView.mMediaPlayerRecycler != null && videoView.mMediaPlayerRecycler.mMediaPlayer != null) {
            videoView.bindSurfaceHolder(videoView.mMediaPlayerRecycler.mMediaPlayer, mSurfaceHolder);
            // 3: playing
            boolean isValidState = (videoView.mTargetState == 3);
            // When the player already reports the playing state, no seek or start is issued, so a
            // resize during playback leaves the position alone.
            if (isValidState && videoView.mMediaPlayerRecycler.mPlayState != 3) {
                if (videoView.mSeekWhenPrepared != 0) {
                    videoView.seekTo(videoView.mSeekWhenPrepared);
                }
                videoView.start();
            }
        }
    }

    @Override
    public void onSurfaceCreated(@NonNull IRenderView.ISurfaceHolder holder, int width, int height) {
        if (holder.getRenderView() != videoView.mRenderView) {
            if (videoView.mLogAdapter != null) {
                videoView.mLogAdapter.onLoge("AVSDK", "onSurfaceCreated: unmatched render callback\n");
            }
            return;
        }
        videoView.mSurfaceHolder = holder;
        if (videoView.mMediaPlayerRecycler != null && videoView.mMediaPlayerRecycler.mMediaPlayer != null) {
            videoView.bindSurfaceHolder(videoView.mMediaPlayerRecycler.mMediaPlayer, holder);
            // 3: playing
            boolean isValidState = (videoView.mTargetState == 3);
            if (isValidState && videoView.mMediaPlayerRecycler.mPlayState != 3) {
                if (videoView.mSeekWhenPrepared != 0) {
                    videoView.seekTo(videoView.mSeekWhenPrepared);
                }
                videoView.start();
            }
        }
        // The surface listener is told even when no player exists yet, so owners can start
        // playback once a surface is available.
        if (videoView.mSurfaceListener != null) {
            videoView.mSurfaceListener.onSurfaceCreated();
        }
    }

    @Override
    public void onSurfaceDestroyed(@NonNull IRenderView.ISurfaceHolder holder) {
        if (holder.getRenderView() != videoView.mRenderView) {
            if (videoView.mLogAdapter != null) {
                videoView.mLogAdapter.onLoge("AVSDK", "onSurfaceDestroyed: unmatched render callback\n");
            }
            return;
        }

        // The surface is released through the stored holder before that field is nulled. Clearing
        // the field first would leave nothing to release.
        videoView.releaseHolderSurface(videoView.mSurfaceHolder);
        videoView.mSurfaceHolder = null;
        if (videoView.mSurfaceListener != null) {
            videoView.mSurfaceListener.onSurfaceDestroyed();
        }
    }
}
