/*
 * Translates player info codes into status listener calls for first frame, stall and buffer end;
 * any other code is ignored.
 */
package com.taobao.tbliveweexvideo;

import tv.danmaku.ijk.media.player.IMediaPlayer;

class InfoForwarder implements IMediaPlayer.OnInfoListener {
    final WeexVideoView owner;

    InfoForwarder(WeexVideoView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, long what, long extra,
                          long extra2, Object o) {
        // The long code is narrowed to int for the switch. True is returned for every code,
        // matched or not, and nothing is sent while no listener is set.
        switch ((int) what) {
            // first frame rendered
            case 3:
                if (owner.statusListener != null)
                    owner.statusListener.onFirstFrameRendered();
                break;
            // buffering started
            case 701:
                if (owner.statusListener != null)
                    owner.statusListener.onStalled();
                break;
            // buffering ended
            case 702:
                if (owner.statusListener != null)
                    owner.statusListener.onBufferEnd();
                break;
        }
        return true;
    }
}
