/*
 * Stops and then releases one ijk player when run, logging under the "AVSDK" tag before and after
 * each step whenever the video view has a log adapter.
 */
package com.taobao.taobaoavsdk.widget.media;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

class PlayerReleaseTask implements Runnable {
    final TaoLiveVideoView videoView;
    final IjkMediaPlayer player;

    PlayerReleaseTask(TaoLiveVideoView videoView, IjkMediaPlayer player) {
        this.videoView = videoView;
        this.player = player;
    }

    @Override
    public void run() {
        if (videoView.mLogAdapter != null) {
            videoView.mLogAdapter.onLogi("AVSDK", "ijkplayer stop begin");
        }
        // Stop comes before release, so the player is halted before its resources are freed. The
        // log adapter is checked again before every log call.
        player.stop();
        if (videoView.mLogAdapter != null) {
            videoView.mLogAdapter.onLogi("AVSDK", "ijkplayer stop end");
        }
        if (videoView.mLogAdapter != null) {
            videoView.mLogAdapter.onLogi("AVSDK", "ijkplayer release begin");
        }
        player.release();
        if (videoView.mLogAdapter != null) {
            videoView.mLogAdapter.onLogi("AVSDK", "ijkplayer relase end");
        }
    }
}
