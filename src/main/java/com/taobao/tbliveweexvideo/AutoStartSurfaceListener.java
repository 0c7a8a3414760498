/*
 * Starts the owner's video on the first surface creation that finds auto play enabled, then clears
 * the pending flag so later surface recreations don't start it again.
 */
package com.taobao.tbliveweexvideo;

import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;

class AutoStartSurfaceListener implements TaoLiveVideoView.SurfaceListener {
    final WeexVideoView owner;

    AutoStartSurfaceListener(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onSurfaceCreated() {
        if (owner.autoPlay && owner.autoPlayPending) {
            owner.videoView.start();
            owner.autoPlayPending = false;
        }
    }

    @Override
    public void onSurfaceDestroyed() {
    }
}
