/*
 * Passes player errors to the owner's status listener as the implementation code, ignoring the
 * framework code, and always returns false.
 */
package com.taobao.tbliveweexvideo;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class ErrorForwarder implements IMediaPlayer.OnErrorListener {
    final WeexVideoView owner;

    ErrorForwarder(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(IMediaPlayer player, int framework_err, int impl_err) {
        if (owner.statusListener != null) {
            owner.statusListener.onError(impl_err);
        }
        return false;
    }
}
