/*
 * Receives playback lifecycle callbacks for the player that DWVideoProvider creates, and only the
 * close event does anything. On close it removes the player's view from its parent, destroys the
 * player and sets the provider's player field to null. After that, getDWPlayStatus reports 0 and
 * the next dwCreate has no old player to tear down.
 */
package com.taobao.ju.android.impl;

import android.view.ViewGroup;

import com.taobao.avplayer.IDWVideoPlayerLifecycleListener;

class VideoLifecycleListener implements IDWVideoPlayerLifecycleListener {
    final DWVideoProvider host;

    VideoLifecycleListener(DWVideoProvider host){
        super();
        this.host = host;
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause(boolean pause) {
    }

    @Override
    public void onVideoPlay() {
    }

    @Override
    public void onVideoSeekTo(int pos) {
    }

    @Override
    public void onVideoPrepared(Object mediaPlayer) {
    }

    @Override
    public void onVideoError(Object mediaPlayer, int what, int extra) {
    }

    @Override
    public void onVideoInfo(Object mediaPlayer, int what, int extra) {

    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoClose() {
        // Skips the cleanup when the player is already gone or has no view, so a second close
        // event does nothing.
        if(this.host.player != null && this.host.player.getView() != null){
            ViewGroup parent = (ViewGroup) host.player.getView().getParent();
            parent.removeView(this.host.player.getView());
            this.host.player.destroy();
            // Clearing the shared field stops dwCreate from destroying this player a second time.
            this.host.player = null;
        }
    }

    @Override
    public void onVideoFullScreen() {

    }

    @Override
    public void onVideoNormalScreen() {

    }

    @Override
    public void onVideoTimeChanged(int newTime) {

    }
}
