/*
 * Reacts to a VideoBox's refresh, pause and stop events by removing its video layout from the
 * container and clearing the reference; resume does nothing.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.extra.listener.IRefreshLooperBoxListener;

class VideoBoxLifecycleListener implements IRefreshLooperBoxListener {
    final VideoBox videoBox;

    VideoBoxLifecycleListener(VideoBox videoBox) {
        this.videoBox = videoBox;
    }

    @Override
    public void onRefresh() {
        if (videoBox.mContainer != null && videoBox.mVideoLayout != null) {
            videoBox.mContainer.removeView(videoBox.mVideoLayout);
            // Nulling the field makes later events no-ops until a new layout is assigned.
            videoBox.mVideoLayout = null;
        }
    }

    @Override
    public void onPause() {
        if (videoBox.mContainer != null && videoBox.mVideoLayout != null) {
            // On pause, full screen is toggled off first, so the layout is not removed while still
            // in full-screen mode.
            if (videoBox.mVideoLayout.isFullScreen()) {
                videoBox.mVideoLayout.toggleFullScreen();
            }
            videoBox.mContainer.removeView(videoBox.mVideoLayout);
            videoBox.mVideoLayout = null;
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
        if (videoBox.mContainer != null && videoBox.mVideoLayout != null) {
            videoBox.mContainer.removeView(videoBox.mVideoLayout);
            videoBox.mVideoLayout = null;
        }
    }
}
