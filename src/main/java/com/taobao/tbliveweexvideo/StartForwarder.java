/*
 * Relays the video view's start event to the owning WeexVideoView's status listener, which must be
 * set beforehand or the event is dropped.
 */
package com.taobao.tbliveweexvideo;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class StartForwarder implements TaoLiveVideoView.OnStartListener {
    final WeexVideoView owner;

    StartForwarder(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(IMediaPlayer player) {
        if (owner.statusListener != null)
            owner.statusListener.onStart();
    }
}
