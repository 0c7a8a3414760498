/*
 * Relays the video view's pause event to the owning WeexVideoView's status listener, and does
 * nothing while that listener is unset.
 */
package com.taobao.tbliveweexvideo;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PauseForwarder implements TaoLiveVideoView.OnPauseListener {
    final WeexVideoView owner;

    PauseForwarder(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onPause(IMediaPlayer player) {
        if (owner.statusListener != null) {
            owner.statusListener.onPause();
        }
    }
}
