/*
 * Loops playback in the kit's VideoPreviewFragment: when the video ends, it seeks back to position
 * zero and starts again.
 */
package com.taobao.ugc.kit.fragment;

import android.media.MediaPlayer;

class VideoPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPreviewFragment fragment;

    VideoPlaybackCompletionListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.mVideoView.seekTo(0);
        fragment.mVideoView.start();
    }
}
