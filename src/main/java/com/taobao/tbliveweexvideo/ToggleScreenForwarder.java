/*
 * Turns touch blocking on for the owner's video view when the controller goes full screen, and off
 * when it returns to normal. Both callbacks return false.
 */
package com.taobao.tbliveweexvideo;

import com.taobao.taobaoavsdk.widget.extra.PlayerController;

class ToggleScreenForwarder implements PlayerController.ToggleScreenListener {
    final WeexVideoView owner;

    ToggleScreenForwarder(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean toFullScreen() {
        owner.videoView.blockTouchEvent(true);
        return false;
    }

    @Override
    public boolean toNormalScreen() {
        owner.videoView.blockTouchEvent(false);
        return false;
    }
}
