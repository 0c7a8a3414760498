/*
 * Converts controller progress from milliseconds to whole seconds by integer division before
 * reporting it, so 2999 ms is reported as 2.
 */
package com.taobao.tbliveweexvideo;

import com.taobao.taobaoavsdk.widget.extra.PlayerController;

class PlayProgressForwarder implements PlayerController.PlayProgressListener {
    final WeexVideoView owner;

    PlayProgressForwarder(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayProgress(int msec) {
        if (owner.statusListener != null)
            owner.statusListener.onTimeUpdate(msec / 1000);
    }
}
