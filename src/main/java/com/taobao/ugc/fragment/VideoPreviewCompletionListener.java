/*
 * Loops the fragment's video preview: each time playback completes, the video seeks back to the
 * start and plays again.
 */
package com.taobao.ugc.fragment;

import android.media.MediaPlayer;

class VideoPreviewCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPreviewFragment fragment;

    VideoPreviewCompletionListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        fragment.mVideoView.seekTo(0);
        fragment.mVideoView.start();
    }
}
