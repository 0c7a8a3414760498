/*
 * Receives the player's end-of-playback callback for the video activity; onCompletion performs no
 * action with it.
 */
package com.tmall.wireless.module.search.xbiz.video;

import tv.danmaku.ijk.media.aliplayer.IMediaPlayer;

class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {

    final TMSearchVideoActivity activity;

    VideoCompletionListener(TMSearchVideoActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(IMediaPlayer arg0) {

    }
}
