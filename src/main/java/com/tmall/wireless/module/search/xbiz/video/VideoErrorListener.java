/*
 * Handles player error callbacks for the video activity.
 */
package com.tmall.wireless.module.search.xbiz.video;

import tv.danmaku.ijk.media.aliplayer.IMediaPlayer;

class VideoErrorListener implements IMediaPlayer.OnErrorListener {

    final TMSearchVideoActivity activity;

    VideoErrorListener(TMSearchVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true tells the player the error is handled, whatever the what and extra codes are.
     */
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        return true;
    }
}
