/*
 * Receives player info events for the video activity.
 */
package com.tmall.wireless.module.search.xbiz.video;

import tv.danmaku.ijk.media.aliplayer.IMediaPlayer;

class VideoInfoListener implements IMediaPlayer.OnInfoListener {

    final TMSearchVideoActivity activity;

    VideoInfoListener(TMSearchVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * Every info event, whatever its what and extra codes, gets true back and is otherwise
     * ignored.
     */
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {

        return true;
    }
}
