/*
 * Tells the owner's status listener that the player is prepared, without passing the player
 * itself; nothing happens when no listener is set.
 */
package com.taobao.tbliveweexvideo;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class PreparedForwarder implements IMediaPlayer.OnPreparedListener {
    final WeexVideoView owner;

    PreparedForwarder(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (owner.statusListener != null) {
            owner.statusListener.onPrepared();
        }
    }
}
