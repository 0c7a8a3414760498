/*
 * Takes playback progress reports from the player controller for the video activity; each reported
 * position is ignored by onPlayProgress.
 */
package com.tmall.wireless.module.search.xbiz.video;

import com.taobao.taobaoavsdk.widget.extra.PlayerController;

class ProgressListener implements PlayerController.PlayProgressListener {

    final TMSearchVideoActivity activity;

    ProgressListener(TMSearchVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayProgress(int currentPositionS) {
    }
}
