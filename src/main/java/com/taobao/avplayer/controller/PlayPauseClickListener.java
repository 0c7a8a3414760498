/*
 * Click handler for the play/pause button that picks exactly one action from the video view's
 * state, testing the branches in order. It reports pause, play or first play to the root container
 * when one exists.
 */
package com.taobao.avplayer.controller;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    final DWPlayerController controller;

    PlayPauseClickListener(DWPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.mVideoView != null) {
            if (controller.mVideoView.isPlaying()) {
                controller.pauseVideo();
                if (controller.mRootContainer != null) {
                    controller.mRootContainer.commitPauseUT();
                }
            } else if (controller.mVideoView.getPlayState() == 2) {
                controller.playVideo();
                if (controller.mRootContainer != null) {
                    controller.mRootContainer.commitPlayUT();
                }
            } else if (controller.mVideoView.getPlayState() == 4 && controller.mRootContainer != null) {
                controller.mRootContainer.restartVideo();
                controller.mRootContainer.commitFirstPlayUT(null);
            } else if (controller.mVideoView.isClosedforReuse()) {
                controller.mVideoView.playVideo();
            }
        }
    }
}
