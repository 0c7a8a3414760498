/*
 * Receives the player's prepared callback for the video activity; onPrepared performs no action
 * with it.
 */
package com.tmall.wireless.module.search.xbiz.video;

import tv.danmaku.ijk.media.aliplayer.IMediaPlayer;

class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {

    final TMSearchVideoActivity activity;

    VideoPreparedListener(TMSearchVideoActivity activity) {
        this.activity = activity;
    }

    public void onPrepared(IMediaPlayer mp) {

    }
}
