/*
 * Copies the media player's reported buffering percentage into the video view's shared
 * mBufferPercentage field on every buffering update.
 */
package com.taobao.ju.android.common.video;

import android.media.MediaPlayer;

class BufferUpdateListener implements MediaPlayer.OnBufferingUpdateListener {
    final JuVideoView videoView;

    BufferUpdateListener(JuVideoView juVideoView) {
        videoView = juVideoView;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        videoView.mBufferPercentage = percent;
    }
}
