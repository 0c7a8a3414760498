/*
 * Forwards the player's completion event to the owning WeexVideoView's status listener, and drops
 * it when no listener is set.
 */
package com.taobao.tbliveweexvideo;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class CompletionForwarder implements IMediaPlayer.OnCompletionListener {
    final WeexVideoView owner;

    CompletionForwarder(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        if (owner.statusListener != null) {
            owner.statusListener.onComplete();
        }
    }
}
