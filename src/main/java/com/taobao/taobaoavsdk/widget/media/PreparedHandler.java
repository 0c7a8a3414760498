/*
 * Handles the player's prepared event for a TaoLiveVideoView. It records the prepared state,
 * notifies the view's single prepared listener and then each registered one, and finally applies
 * any pending seek and the auto start.
 */
package com.taobao.taobaoavsdk.widget.media;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedHandler implements IMediaPlayer.OnPreparedListener {
    final TaoLiveVideoView videoView;

    PreparedHandler(TaoLiveVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        if (videoView.mLogAdapter != null) {
            videoView.mLogAdapter.onLogi("AVSDK", "player onPrepared");
        }
        // 2: prepared
        videoView.mMediaPlayerRecycler.mPlayState = 2;

        // The state is set before any listener runs, so listeners already see the player as
        // prepared.
        if (videoView.mOnPreparedListener != null) {
            videoView.mOnPreparedListener.onPrepared(videoView.mMediaPlayerRecycler.mMediaPlayer);
        }
        if (videoView.mOnPreparedListeners != null) {
            for (IMediaPlayer.OnPreparedListener listener : videoView.mOnPreparedListeners) {
                // Null entries in the listener list are skipped.
                if(listener!=null){
                    listener.onPrepared(videoView.mMediaPlayerRecycler.mMediaPlayer);
                }
            }
        }
        // A pending position of 0 means no seek, so a seek to the very start is never issued here.
        // The start check runs after the seek, so playback begins at the restored position.
        int seekToPosition = videoView.mSeekWhenPrepared;
        if (seekToPosition != 0) {
            videoView.seekTo(seekToPosition);
        }
        // 3: playing
        if (videoView.mTargetState == 3) {
            videoView.start();
        }
    }
}
